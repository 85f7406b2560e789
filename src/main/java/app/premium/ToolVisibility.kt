/*
 * Three display states a tool can take: unused, shown or hidden.
 */
package app.premium

enum class ToolVisibility {
    UN_USE, SHOW, HIDE
}
