/*
 * Creates a new AlnoZaHistory bound to the given view each time it is invoked.
 */
package cyrovik

import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView

class AlnoZaHistoryProvider(private val alnoZaView: AlnoZaView): () -> AlnoZaHistory {

    override fun invoke(): AlnoZaHistory {
        return AlnoZaHistory(alnoZaView)
    }

}
