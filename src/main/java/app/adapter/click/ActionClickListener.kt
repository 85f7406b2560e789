/*
 * Extends ItemClickListener with an abstract execute() that each subclass must supply.
 */
package app.adapter.click

import app.listener2.ItemClickListener

abstract class ActionClickListener : ItemClickListener {
    abstract fun execute()
}
