package aspectmodel

/** A picker entry and whether it is the selected one. */
class AspectRatioItemViewState(
    @JvmField val item: AspectRatioItem,
    @JvmField var isSelected: Boolean
) {
    val aspectRatioItem: AspectRatioItem
        get() = item
}
