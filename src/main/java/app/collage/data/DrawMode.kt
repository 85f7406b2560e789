/*
 * Lists the drawing tools, each with a string name and a drawable icon resource.
 */
package app.collage.data

import com.allelix.foto.collagemaker.R

enum class DrawMode(
    val nameRes: Int,
    val iconRes: Int,
) {
    PENCIL(R.string.draw_pencil, R.drawable.ic_none_pencil),
    MAGIC(R.string.draw_magic, R.drawable.ic_none_magic),
    NEON(R.string.draw_neon, R.drawable.ic_none_neon),
    /**
     * ERASE passes 0 in place of a string resource id.
     */
    ERASE(0, R.drawable.ic_none_erase), ;

    companion object
}
