/*
 * Mutable config entry whose level defaults to 1 and whose other fields start null.
 */
package app.collage.util;

public final class ConfigEntry {

    public Integer limit;

    public String label;

    public int level = 1;
}
