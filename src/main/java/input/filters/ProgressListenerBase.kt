/*
 * SeekBar listener with empty defaults, so subclasses override only what they need;
 * onStartTrackingTouch is final and always does nothing.
 */
package input.filters

import android.widget.SeekBar

abstract class ProgressListenerBase : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    final override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
