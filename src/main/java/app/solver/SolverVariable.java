package app.solver;

/**
 * A variable of the layout solver; computedValue holds the value an equality fixed for it.
 */
public final class SolverVariable {
    public final Object owner;
    public int computedValue;

    public SolverVariable(Object owner) {
        this.owner = owner;
    }
}
