package bg;

/** One end of a text selection: its char offset and the layout line it is on. */
public final class SelectionPosition {
    public int offset;
    public int line;
}
