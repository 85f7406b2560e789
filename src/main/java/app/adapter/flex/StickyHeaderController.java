package app.adapter.flex;

/**
 * Holder of the sticky-header state that StickyClearCallback resets when its message arrives.
 */
public final class StickyHeaderController {

    private StickyHeaderController() {
    }

    /** Whether a clear of the sticky header is still pending. */
    public static final class ClearState {
        public boolean pending;
    }
}
