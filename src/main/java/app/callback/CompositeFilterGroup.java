/*
 * Runs a pulse filter and a shadow filter as one group whose shadow opacity tracks the update
 * value: 0.6 * value / 100 at radius 25.
 */
package app.callback;

import glfilter.FilterGroup;
import glfilter.PulseFilter;
import glfilter.PulseTask;
import glfilter.ShadowFilter;

public final class CompositeFilterGroup extends FilterGroup implements FloatListener {
    public ShadowFilter secondStage;
    public PulseFilter firstStage;

    public CompositeFilterGroup() {
        super(null);
        addFilter(firstStage = new PulseFilter());
        addFilter(secondStage = new ShadowFilter());
        filters.add(firstStage);
    }

    @Override
    public final void onUpdate(float value) {
        secondStage.setRadius(25.0f);
        secondStage.setOpacity(0.6f * value / 100f);
    }

    /**
     * Sets the pulse strength to 0.5 and hands runOnDraw a PulseTask built on it. The shadow holds
     * opacity 0.2 at radius 10 until the first update.
     */
    @Override
    public final void onInitialized() {
        firstStage.strength = 0.5f;
        firstStage.runOnDraw(new PulseTask(firstStage));
        secondStage.setOpacity(0.2f);
        secondStage.setRadius(10f);
    }
}
