/*
 * Hosts the activity_main layout and its navigation host, and lets other screens ask for a return
 * to the home destination by setting a "POP_TO_HOME" flag in the view model's preference store.
 * The flag is read on each resume.
 */
package com.allelix.foto.collagemaker.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.dialog2.BaseProgressActivity
import com.allelix.foto.collagemaker.R
import editor.callbacks.findNavControllerOfActivity

class MainActivity : BaseProgressActivity(R.layout.activity_main) {

    private val viewModel: MainViewModel by viewModels()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag on destroy keeps a request that was never handled from carrying over
        // into the next instance.
        viewModel.sharePref.putBoolean("POP_TO_HOME", false)
    }

    override fun onResume() {
        super.onResume()
        if(viewModel.sharePref.getBoolean("POP_TO_HOME", false)) {
            // With inclusive set to false, homeFragment stays on the stack and everything above it
            // is removed. The flag is then cleared so the next resume does not pop again.
            findNavControllerOfActivity(R.id.nav_host_fragment).popBackStack(R.id.homeFragment, false)
            viewModel.sharePref.putBoolean("POP_TO_HOME", false)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
