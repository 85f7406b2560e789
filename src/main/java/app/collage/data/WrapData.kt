/*
 * Pairs an optional value with a uid that defaults to the creation time in milliseconds.
 */
package app.collage.data

data class WrapData<T>(val data: T? = null, val uid: Long = System.currentTimeMillis())
