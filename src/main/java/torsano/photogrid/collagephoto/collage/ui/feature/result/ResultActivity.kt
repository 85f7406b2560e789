package torsano.photogrid.collagephoto.collage.ui.feature.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.dialog2.BaseProgressActivity
import com.allelix.foto.collagemaker.R
import transition.ResultTransitionData
import transition.ResultTransitionViewModel

class ResultActivity : BaseProgressActivity(R.layout.activity_result) {

    private val viewModel: ResultTransitionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras or missing data give a null uri, which is still passed to events.update.
        viewModel.events.update(intent.extras?.getParcelable<ResultTransitionData>(
            "extrasTransitionData"
        )?.uri)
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
