package app.collage.util;

/**
 * The payload an IndexedValue carries. No file reads a member of it, so it has none.
 */
public final class ValueEntry {
}
