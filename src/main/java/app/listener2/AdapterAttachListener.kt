/*
 * Callback pair for when an ItemAdapter is attached or detached.
 */
package app.listener2

import app.adapter.flex.ItemAdapter

interface AdapterAttachListener {
    fun onAdapterAttached(adapter: ItemAdapter<*>)
    fun onAdapterDetached(adapter: ItemAdapter<*>)
}
