/*
 * Abstract base for the app component, plus a lazily created process-wide AppComponent returned by
 * getInstance and a helper that applies text-effect shadows to a Paint. getInstance locks on
 * AppHelper.class, so concurrent first calls still create only one component. attachConfig and
 * setState do nothing unless a subclass overrides them.
 */
package app.collage.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import java.util.Objects;

import sticker.entity.TextEffect;

public abstract class AppHelper {

    public static AppComponent sharedInstance;

    public static AppHelper getInstance(Context context) {

        synchronized (AppHelper.class) {

            // Only the first call creates the component, and later calls return the stored one
            // whatever context they pass.
            if (sharedInstance == null) {

                MapBuilder builder = new MapBuilder((dn.b_2) null);
                // The application context must be an Application; any other type throws
                // ClassCastException here.
                Application applicationContext = (Application) context.getApplicationContext();
                Objects.requireNonNull(applicationContext);
                builder.provider = applicationContext;
                sharedInstance = new AppComponent(applicationContext);
            }

            return sharedInstance;
        }
    }

    public abstract boolean isReady();

    /**
     * ShadowTextEffect uses its own offsets, NeonTextEffect uses zero offsets so the glow is
     * centred on the text, and any other effect, null included, clears the shadow layer because
     * instanceof is false for null.
     */
    public void applyShadow(Paint paint, TextEffect textEffect) {

        if (textEffect instanceof TextEffect.ShadowTextEffect) {
            TextEffect.ShadowTextEffect shadow = (TextEffect.ShadowTextEffect) textEffect;
            paint.setShadowLayer(shadow.getRadius(), shadow.getDx(), shadow.getDy(), shadow.getColor());
        } else if (textEffect instanceof TextEffect.NeonTextEffect) {
            TextEffect.NeonTextEffect neon = (TextEffect.NeonTextEffect) textEffect;
            paint.setShadowLayer(neon.getRadius(), 0, 0, neon.getColor());
        } else {
            paint.clearShadowLayer();
        }
    }

    public void attachConfig(q5.j_2 config) {
    }

    public abstract View getChildView(int id);

    public abstract Settings getSettings();

    public abstract Store getStore();

    public void setState(Object state) {
    }

}
