/*
 * Builds a SessionEngine from the screen context and engine listener once, at construction, and
 * exposes it as a public field.
 */
package session;

import engine.EngineConfig;
import engine.SessionEngine;

import screen.ScreenContext;

public final class SessionHolder
{
    public SessionEngine session;

    public SessionHolder(ScreenContext screenContext, EngineConfig.EngineListener engineListener)
    {
        this.session = new SessionEngine(screenContext, engineListener);
    }
}
