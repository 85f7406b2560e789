/*
 * Sets the lower bound to 0.75 * value / 100 and the upper bound to its negative, so 40 gives 0.3
 * and -0.3.
 */
package app.callback;

import glfilter.RangeFilter;

public final class DualRangeFilter extends RangeFilter implements FloatListener {
    public DualRangeFilter() {

    }

    @Override
    public final void onUpdate(float value) {
        setLowerBound(0.75f * value / 100f);
        setUpperBound(-0.75f * value / 100f);
    }
}
