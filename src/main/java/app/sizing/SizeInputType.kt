/*
 * Says which of the two sides a size input refers to.
 */
package app.sizing

enum class SizeInputType { WIDTH, HEIGHT }
