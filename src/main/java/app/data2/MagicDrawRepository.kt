/*
 * Fetches magic draw categories once, turns each entry into a MagicDrawData with full urls from
 * buildUrl and the category's unlock state, and keeps that list in memory. downloadMagicDraw takes
 * those urls and returns decoded bitmaps, caching each file under MagicDraws in the app's files
 * directory.
 */
package app.data2

import android.content.Context
import android.graphics.Bitmap
import app.collage.data.MagicDrawData
import app.collage.data.UnlockType
import app.collage2.CollageFileStore
import app.collage2.StickerUnlocker
import decoder.BitmapDecoder
import app.store.MagicDrawStore
import app.util.StreamUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import media.NamedHolder
import java.io.File

class MagicDrawRepository(
    private val context: Context,
    private val unlockStore: StickerUnlocker,
    private val fileStore: CollageFileStore,
    private val magicDrawApi: MagicDrawStore,
) {
    private val magicDraws = arrayListOf<MagicDrawData>()




    /**
     * Returns one bitmap per url, in the order of item.data; a file that fails to decode throws,
     * and the bitmaps already decoded are not returned.
     */
    suspend fun downloadMagicDraw(item: MagicDrawData): List<Bitmap> {


        val list = arrayListOf<Bitmap>()
        item.data.forEach {

            // This takes the path after the host, e.g. "http://h/x/y/a.png" gives "x/y/a.png". Entries
            // with the same path share one cached file.
            val photoName = it.substringAfter("://").substringAfter("/")
            val sticker2Dir = File(fileStore.context.filesDir, "MagicDraws").apply {
                if (!exists()) mkdirs()
            }

            // The cached name can contain folders, so its parent directories are created first.
            val file = File(sticker2Dir, photoName).apply { parentFile?.mkdirs() }
            // Download only when there is no usable cached copy
            if (!file.exists() || file.length() <= 0) {
                // Future.get blocks the calling thread until Glide finishes the download.
                val bytes = Glide.with(context)
                    .downloadOnly()
                    .load(NamedHolder(it, it))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()

                StreamUtil.copyToFile(bytes.inputStream(), file)

            }
            val d1 = BitmapDecoder.decode(context, file.absolutePath)
                ?: throw NullPointerException("null bitmap wings neon")
            list.add(d1)

        }


        return list
    }


    /**
     * Joins path and file with nothing between them, so path "a/" and file "b.png" give a url
     * ending in a/b.png.
     */
    fun buildUrl(path: String, file: String) = "http://content.example:1111/$path$file"




    suspend fun getMagicDraws(): List<MagicDrawData> {

        if (magicDraws.isNotEmpty()) {


            return magicDraws
        }

        // A null fetch result leaves the list empty, so the next call fetches again.
        magicDrawApi.fetch()
            ?.forEach {

                // Computed once per category and shared by all its entries; the cached list keeps
                // the value from the first load.
                val unlock =
                    if (unlockStore.isUnlockedWithin("unlock_magic_draw_${it.id}", unlockStore.unlockDurationMillis))
                        listOf(UnlockType.FREE)
                    else
                        UnlockType.filterByUnlockType(it.unlock_type)



                magicDraws.addAll(it.data.map { item ->
                    MagicDrawData(
                        it.id, it.name, it.path,
                        buildUrl(it.path, item.previewImage),
                        item.keepExactPosition,
                        item.data.map { url ->
                            buildUrl(it.path, url)
                        },
                        unlock

                    )
                })
            }


        return magicDraws
    }

}
