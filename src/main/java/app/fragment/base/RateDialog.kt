package app.fragment.base

import androidx.fragment.app.viewModels
import com.allelix.foto.collagemaker.ui.feature.rate.RateDialogViewModel

/**
 * Диалог оценки приложения.
 */
class RateDialog : StickerBaseFragment() {
    val rateViewModel by viewModels<RateDialogViewModel>()
    // закрыть диалог при следующем onResume
    var dismissPending = false

    override fun onResume() {
        super.onResume()
        val rateDialogViewModel = rateViewModel
        // если с сохранённой отметки времени прошло больше 3 с — отметить оценку как выполненную
        val now = System.currentTimeMillis()
        val last = rateDialogViewModel.lastPromptTime
        // Both checks must pass, so -1 (already handled) and 0 are skipped. For example, last =
        // 10000 and now = 13500 gives 3500 > 3000.
        if (now - last > 3000 && last > 0) {
            // The reset to -1 keeps PREF_RATED from being written again for the same stored time.
            rateDialogViewModel.lastPromptTime = -1L
            rateDialogViewModel.sharePref.putBoolean("PREF_RATED", true)
        }
        if (dismissPending) {
            // отложенное закрытие диалога
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        internal const val DEFAULT_STATE = 0

        /** Read by the click dispatchers before they use a RateDialog. */
        const val clinitTrigger = 0
    }

}
