package app.collage.sizepicker

import app.adapter.flex.ItemAdapter
import app.listener2.AdapterAttachListener
import app.callbacks.TemplateRepository
import schedulers.SchedulerHolder

class AttachListener(
    private val owner: ExpandItemsDialog<Any>
) : AdapterAttachListener {
    /**
     * On detach, templates are loaded, mapped to items and handed to ExpandDialogConsumer kind 0,
     * which replaces the adapter's items. Errors go to ConsumerShadowEffect. The subscription is
     * tied to the owner's disposables.
     */
    override fun onAdapterDetached(adapter: ItemAdapter<*>) {
        with(owner) {
            TemplateRepository
                .loadTemplates()
                .map(TemplateItemsMapper(this))
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.mainThread())
                .subscribe(ExpandDialogConsumer(this, 0), ConsumerShadowEffect)
                .also(disposables::add)
        }
    }

    override fun onAdapterAttached(adapter: ItemAdapter<*>) {

    }

}
