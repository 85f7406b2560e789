package aspectmodel

import aspectratio.AspectRatio

/**
 * One entry of the aspect-ratio picker: the ratio, its icon and name, the colours of its selected
 * and unselected states, and the dimens sizing its item (0 when the picker sizes items itself).
 */
class AspectRatioItem(
    @JvmField val aspectRatio: AspectRatio,
    @JvmField val iconRes: Int,
    @JvmField val aspectRatioNameRes: Int,
    @JvmField val selectedColor: Int,
    @JvmField val unselectedColor: Int,
    @JvmField val selectedIconColor: Int,
    @JvmField val unselectedIconColor: Int,
    @JvmField val widthRes: Int = 0,
    @JvmField val heightRes: Int = 0
)
