package screen;

/**
 * The shared context a rendering session is built on (SessionHolder hands it to its engine,
 * RenderingContainer keeps it as the glyph cache its layout parts share).
 */
public final class ScreenContext {

    public ScreenContext() {
    }
}
