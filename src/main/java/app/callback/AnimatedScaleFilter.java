/*
 * Maps each update to shadow opacity value * 0.6 / 100, so 50 gives 0.3, at a fixed radius of 10.
 */
package app.callback;

import glfilter.ShadowFilter;

public final class AnimatedScaleFilter extends ShadowFilter implements FloatListener {
    public AnimatedScaleFilter() {
        super();
    }

    @Override
    public final void onUpdate(float value) {
        setOpacity(value * 0.6f / 100f);
        setRadius(10.0f);
    }
}
