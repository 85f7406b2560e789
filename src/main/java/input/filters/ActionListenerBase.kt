/*
 * Adds an abstract onAction hook on top of ItemClickListener for subclasses.
 */
package input.filters

import app.listener2.ItemClickListener

abstract class ActionListenerBase : ItemClickListener {

    abstract fun onAction()
}
