/*
 * Mutable width and height values with minimums, all nullable and starting null.
 */
package app.collage.util;

public final class DimensionValues {

    public Integer minWidth;

    public Integer minHeight;

    public Integer width;


    public Integer height;
}
