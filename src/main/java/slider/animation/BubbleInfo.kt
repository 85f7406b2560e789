/*
 * Pairs a bubble view with a duration that defaults to 300.
 */
package slider.animation

import android.view.View

class BubbleInfo(var bubble: View) {

    var duration = 300L
}
