/*
 * Consumer bound to one dispatcher: each accepted value triggers dispatcher.c(), but only when
 * Versions.isSupported() returns true.
 */
package androidx.activity;

import java.util.Objects;

import bundle.Versions;

public final class m_2 implements n0.a_2 {

    public final OnBackPressedDispatcher a;



    public m_2(OnBackPressedDispatcher dispatcher) {
        super();
        this.a = dispatcher;
    }

    @Override
    public final void accept(Object obj) {
        OnBackPressedDispatcher dispatcher = this.a;
        Boolean enabled = (Boolean) obj;
        // A null dispatcher given to the constructor fails here.
        Objects.requireNonNull(dispatcher);
        if (Versions.isSupported()) {
            dispatcher.c();
        }
    }
}
