/*
 * Shows a glitch effect row. The binding gets the effect and the selected state, while Glide
 * renders imagePath through the effect into imagePreviewGlitch.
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

class FilterGlitchItem(val imagePath: String, val glitch: Effect.GlitchEffect) :
    BaseItem(layoutId = R.layout.item_filter_glitch) {
    /**
     * Built once per item on first bind. DiskCacheStrategy.ALL keeps both the source and the
     * transformed result. The ImageCacheKey signature makes cache keys differ per image path and
     * effect key.
     */
    val requestOptions: RequestOptions by lazy {
        RequestOptions()
            .transform(GpuFilterTransformation(glitch))
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .signature(ImageCacheKey(imagePath, glitch.key))
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, glitch)
            setVariable(2, adapter.isSelected(position))
        }
        // Loading into the same view replaces its earlier request. GIF input is decoded without
        // animation.
        Glide.with(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewGlitch))
            .load(imagePath)
            .apply(requestOptions)
            .set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, true)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewGlitch))
    }

    override fun isExpandable() = true
}
