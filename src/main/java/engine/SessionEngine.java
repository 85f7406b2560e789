package engine;

import screen.ScreenContext;

/**
 * One session's engine: built from the screen context it works on and the listener it reports to.
 */
public final class SessionEngine {

    public final ScreenContext screenContext;

    public final EngineConfig.EngineListener listener;

    public SessionEngine(ScreenContext screenContext, EngineConfig.EngineListener listener) {
        this.screenContext = screenContext;
        this.listener = listener;
    }
}
