/*
 * No-op callback, used when a storage permission is denied.
 */
package mainlist

internal val ListIgnoreAction: () -> Unit = { }
