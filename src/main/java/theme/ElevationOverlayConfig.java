/*
 * Reads the theme values needed for elevation overlays from a Context once, into immutable fields:
 * whether overlays are enabled, the overlay, accent and surface colors, and the display density.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import common.BindingAdapters;

import com.allelix.foto.collagemaker.R;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Rounds 5.1000000000000005 to 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(@NonNull Context context) {
        TypedValue value = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);

        // Enabled only when the attribute resolves to a boolean with nonzero data; a missing
        // attribute or any other type means disabled.
        boolean elevationOverlayEnabled =
                value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;

        // Each color lookup passes 0 as the fallback for an unresolved attribute.
        int elevationOverlayColor =
                BindingAdapters.resolveColor(context, R.attr.elevationOverlayColor, 0);

        int elevationOverlayAccentColor =
                BindingAdapters.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);

        int surfaceColor = BindingAdapters.resolveColor(context, R.attr.colorSurface, 0);

        // Pixels per dp; a density of 2.0 makes 1 dp two pixels.
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = elevationOverlayEnabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
