/*
 * View model holding the fit feature's item list as one-shot live data.
 */
package editor.fit

import app.collage.item.FeatureItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData

class FitStateViewModel : BaseViewModel() {
    val items = OneShotLiveData<List<FeatureItem>>()
}
