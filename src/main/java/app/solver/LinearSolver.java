package app.solver;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout solver: one variable per anchor, and equalities that fix a variable to a value.
 */
public final class LinearSolver {
    public final List<SolverVariable> variables = new ArrayList<>();

    /** The variable of an anchor (widget edge); a new one on each call. */
    public SolverVariable createObjectVariable(Object anchor) {
        SolverVariable variable = new SolverVariable(anchor);
        variables.add(variable);
        return variable;
    }

    /** Fixes variable to value. */
    public void addEquality(SolverVariable variable, int value) {
        variable.computedValue = value;
    }
}
