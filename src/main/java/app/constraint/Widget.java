package app.constraint;

/**
 * A laid-out element: its edges, position, size, limits and how each dimension is resolved
 * (behaviour codes per axis: 2 = match parent while the parent wraps, 4 = match parent).
 */
public class Widget {
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public final int[] dimensionBehaviors = new int[2];
    public final Anchor leftAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor baselineAnchor = new Anchor();
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
