/*
 * Four background categories whose declaration order (COLORS, GRADIENT, BLUR, PATTERN) fixes their
 * ordinal values.
 */
package app.collage.data

enum class BackgroundType {
    COLORS, GRADIENT, BLUR, PATTERN
}
