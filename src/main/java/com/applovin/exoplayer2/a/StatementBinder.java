/*
 * Two roles in one adapter. As a p_2.a_2 it forwards a listener with a b_2.a_2 and a String to
 * a_2.E or a_2.c, chosen by caseId. As an n.a_2 it prepares a statement from operation.c on the
 * given database and binds every value in operation.d. It then hands the statement to the stored
 * callback and returns the callback's result.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import app.ui.h_2;

import m1.d_2;

public final class StatementBinder implements p_2.a_2, n.a_2 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public StatementBinder(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        switch (this.caseId) {
            case 0:
                a_2.E((b_2.a_2) this.first, (String) this.second, (b_2) listener);
                return;
            default:
                a_2.c((b_2.a_2) this.first, (String) this.second, (b_2) listener);
                return;
        }
    }

    @Override // n.a_2
    public final Object apply(Object input) {
        h_2.b_2 operation = (h_2.b_2) this.first;
        n.a_2 callback = (n.a_2) this.second;
        m1.a_2 db = (m1.a_2) input;
        d_2 prepareStatement = db.t(operation.c);
        int index = 0;
        // Values bind at 1-based positions by runtime type; for example, [5L, null, "x"] gives
        // E(1, 5), W(2), n(3, "x"). A value of any other type, such as an Integer, makes no call
        // for its position.
        while (index < operation.d.size()) {
            int bindIndex = index + 1;
            Object argument = operation.d.get(index);
            if (argument == null) {
                prepareStatement.W(bindIndex);
            } else if (argument instanceof Long) {
                prepareStatement.E(bindIndex, ((Number) argument).longValue());
            } else if (argument instanceof Double) {
                prepareStatement.x(bindIndex, ((Number) argument).doubleValue());
            } else if (argument instanceof String) {
                prepareStatement.n(bindIndex, (String) argument);
            } else if (argument instanceof byte[]) {
                prepareStatement.I(bindIndex, (byte[]) argument);
            }
            index = bindIndex;
        }
        return callback.apply(prepareStatement);
    }
}
