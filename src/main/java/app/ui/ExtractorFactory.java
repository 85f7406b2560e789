/*
 * Implements four library callback interfaces in one class, and kind, fixed at construction,
 * affects only apply. The other methods ignore kind and delegate directly to library factory
 * helpers; the Uri overload also passes this instance along. The four shared instances differ only
 * in kind.
 */
package app.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import core.Function;
import app.ui.listeners.Database;
import store.EventStore;

import java.util.Map;

public final class ExtractorFactory implements Function, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a_2, EventStore.Operation {

    public static final ExtractorFactory KIND_ZERO = new ExtractorFactory(0);
    public static final ExtractorFactory KIND_ONE = new ExtractorFactory(1);
    public static final ExtractorFactory KIND_TWO = new ExtractorFactory(2);
    public static final ExtractorFactory KIND_THREE = new ExtractorFactory(3);

    // Selects what apply() does with its argument
    public final int kind;

    public ExtractorFactory(int i) {
        this.kind = i;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public Object apply(Object obj) {
        // Only kind 0 treats the argument as a Database and returns whether it is open. Every
        // other kind, including 1 to 3, advances a Cursor and returns whether it reached a row, so
        // passing a Database there fails the cast.
        switch (this.kind) {
            case 0:
                return ((Database) obj).isOpen();
            default:
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.f.d_2.e();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
    }
}
