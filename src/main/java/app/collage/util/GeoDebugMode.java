/*
 * Five debug modes whose ordinals follow declaration order, starting at DEBUG_PARAM_UNKNOWN.
 */
package app.collage.util;

public enum GeoDebugMode {
    DEBUG_PARAM_UNKNOWN,
    ALWAYS_SHOW,
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES;

    GeoDebugMode() {
    }

}
