package transition

import androidx.lifecycle.ViewModel
import op.f_2

class ResultTransitionViewModel : ViewModel() {
    /**
     * Held in the ViewModel so pending events outlive configuration changes of the owner.
     */
    val internalEvents = f_2<Any>(
        1,
        1,
        np.a_2.SUSPEND
    )
}
