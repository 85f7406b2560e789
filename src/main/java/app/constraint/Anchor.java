package app.constraint;

import app.solver.SolverVariable;

/**
 * One edge (or the baseline) of a widget: its margin and its solver variable.
 */
public final class Anchor {
    public int margin;
    public SolverVariable solverVariable;
}
