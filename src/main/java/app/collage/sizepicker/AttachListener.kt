package app.collage.sizepicker

import app.adapter.flex.ItemAdapter
import app.listener2.AdapterAttachListener
import jh.TemplateRepository
import schedulers.SchedulerHolder

class AttachListener(
    private val owner: ExpandItemsDialog<Any>
) : AdapterAttachListener {
    /**
     * On detach, the next page of templates is loaded, mapped to items and handed to
     * ExpandDialogConsumer kind 0, which appends them to the dialog's items (an empty page ends
     * loading more). Errors go to SimpleConsumer.PRINT_ERROR.
     * The subscription is tied to the owner's disposables.
     */
    override fun onAdapterDetached(adapter: ItemAdapter<*>) {
        with(owner) {
            TemplateRepository
                .loadTemplates()
                .map(DecorationMapper(this))
                .subscribeOn(SchedulerHolder.io())
                .observeOn(SchedulerHolder.mainThread())
                .subscribe(ExpandDialogConsumer(this, 0), SimpleConsumer.PRINT_ERROR)
                .also(disposables::add)
        }
    }

    override fun onAdapterAttached(adapter: ItemAdapter<*>) {

    }

}
