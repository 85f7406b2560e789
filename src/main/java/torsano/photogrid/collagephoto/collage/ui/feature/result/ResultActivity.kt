package torsano.photogrid.collagephoto.collage.ui.feature.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import app.dialog2.BaseProgressActivity
import com.allelix.foto.collagemaker.R
import transition.ResultTransitionData
import transition.ResultTransitionViewModel

class ResultActivity : BaseProgressActivity(R.layout.activity_result) {

    private val viewModel: ResultTransitionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras or missing data give a null uri, which is still passed to events.update.
        val uri = intent.extras?.getParcelable<ResultTransitionData>(
            "extrasTransitionData"
        )?.uri
        viewModel.events.update(uri)

        // A detail-view request opens the full-size preview of the saved image.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event is ResultTransitionViewModel.ResultTransitionEvents.ShowDetailView && event.show) {
                        viewModel.setDetailView(false)
                        val host = supportFragmentManager.findFragmentById(R.id.nav_host_result) as? NavHostFragment
                        host?.navController?.navigate(R.id.toPreview, bundleOf("extrasTransitionData" to uri))
                    }
                }
            }
        }
    }

    companion object Launcher {

        fun start(
            context: Context,
            transitionData: ResultTransitionData
        ) {
            val intent = Intent(context, ResultActivity::class.java)

            // This key must match the one read in onCreate, or the view model receives null.
            intent.putExtra("extrasTransitionData", transitionData)

            context.startActivity(intent)
        }
    }
}
