/*
 * Enumerates three overflow choices: suspend, drop oldest, or drop latest.
 */
package app.channel

public enum class OverflowPolicy {
    SUSPEND,

    DROP_OLDEST,
    DROP_LATEST
}
