package app.gallevan

/** The fit screen's border: colour and stroke width in pixels (0 = no border). */
data class VeldeNex(
    @JvmField val color: Int,
    @JvmField val width: Float
)
