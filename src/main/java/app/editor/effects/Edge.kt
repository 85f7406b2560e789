/*
 * Lists the edges a mask can take; NONE is the mask's default.
 */
package app.editor.effects

enum class Edge {
    NONE, LEFT, TOP, RIGHT, BOTTOM
}
