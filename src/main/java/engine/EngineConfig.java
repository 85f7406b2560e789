package engine;

/**
 * Configuration types of a {@link SessionEngine}.
 */
public final class EngineConfig {

    private EngineConfig() {
    }

    /**
     * The party a session engine reports to; handed over when the engine is built.
     */
    public interface EngineListener {
    }
}
