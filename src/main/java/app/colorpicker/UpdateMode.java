/*
 * Lists two update modes, ALWAYS and LAST, with no fields or behavior of their own.
 */
package app.colorpicker;

public enum UpdateMode {
    ALWAYS,
    LAST,
}
