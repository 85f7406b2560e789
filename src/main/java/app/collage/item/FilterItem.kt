/*
 * Is a filter preview row. It binds the effect and the selection flag, then has Glide load the
 * source image at path through a GPU transformation of that effect into the preview view. The
 * request options are built lazily, once per item, and reused on every later bind.
 */
package app.collage.item

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.effect.GpuFilterTransformation
import app.model.Effect
import app.transform.ImageCacheKey
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.allelix.foto.collagemaker.R

class FilterItem(val path: String, val data: Effect.NormalEffect) :
    BaseItem(R.layout.item_filter) {
    /**
     * The cache signature mixes the path and the effect key, so each pair of image and filter gets
     * its own cached preview. ALL keeps both the source and the transformed result on disk.
     */
    val requestOptions = lazy {
        val options =
            RequestOptions().transform(GpuFilterTransformation(data)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .signature(ImageCacheKey(path, data.key))
        options
    }

    override fun isHidden(): Boolean {
        return true
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
        }
        // GIF sources are forced to show a still frame.
        Glide.with(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewFilter))
            .load(path).apply(requestOptions.value)
            .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, true)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewFilter))
    }
}
