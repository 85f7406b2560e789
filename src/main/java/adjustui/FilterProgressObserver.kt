package adjustui

import adjust.AdjustFilterViewModel
import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import com.allelix.foto.collagemaker.R

/**
 * Observer of the selected adjust filter for the progress panel (case 2): the bar and the count
 * move to the selected effect's progress, without sending a preview event (not from the user).
 */
internal class FilterProgressObserver(private val fragment: ProgressFragment, private val caseId: Int) :
    Observer<AdjustFilterViewModel.SelectedFilter?> {

    override fun onChanged(value: AdjustFilterViewModel.SelectedFilter?) {
        if (caseId != 2) return
        val progress = value?.filter?.adjustProgress ?: return
        fragment.view?.findViewById<ISeekBar>(R.id.skAdjust)?.progress = progress
        fragment.viewModel.count.setValueIfNotNull(progress)
    }
}
