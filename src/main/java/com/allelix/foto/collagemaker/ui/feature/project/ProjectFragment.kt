/*
 * Lists saved project images, lets the user open one in the editor or delete it, and shows a
 * banner ad. On each resume a permission request is made with loadProjects as its callback.
 * loadProjects fills projectPaths and a new ItemAdapter in the same order, so one row index picks
 * both the item and its uri. The selected row lives in ProjectViewModel.selectedIndex, which is -1
 * for none, and openSelected and deleteSelected both read it. When a delete fails, the system is
 * asked for consent under request code 115, and onActivityResult retries the delete once the user
 * agrees.
 */
package com.allelix.foto.collagemaker.ui.feature.project

import app.adapter.flex.ItemAdapter
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdStyles
import adunit.AdUnitIds
import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.adrequests.BannerRequest
import app.ads.AdFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.reflect.TypeToken
import data.flow.Result
import kotlinx.coroutines.flow.StateFlow
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import app.contract.PassThroughContract
import data.flow.createLoadingStateFlow
import app.adapter.click.ProjectItem
import json.GsonHelper
import editor.callbacks.FragmentNav
import app.config.AdsTypeConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.editor.callbacks.EditorRequest
import app.model2.Backdrop
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.applovin.exoplayer2.a.ProjectActionHandler

class ProjectFragment : AdFragment(R.layout.fragment_project) {
    /**
     * Holds the repository and selectedIndex. As a ViewModel it outlives a configuration change,
     * while projectPaths and itemStore are refilled only by loadProjects.
     */
    val viewModel: ProjectViewModel by viewModels()
    fun setToolbar(): View {
        return requireView().requireViewById<MaterialToolbar>(R.id.toolbar).apply { setNavigationOnClickListener { FragmentNav.navigateBack(this@ProjectFragment) } }
    }

    /**
     * Reading primaryAds.value creates the primary AdManager on first use, so readAdNetwork runs
     * here. requireView means this works only once the view exists.
     */
    fun setUpUI() {
        val adManager = primaryAds.value
        val bannerLayout = requireView().requireViewById<LinearLayout>(R.id.llBannerMain)
        val bannerRequest = BannerRequest()
        bannerRequest.setAdUnitId(AdUnitIds.banner)
        bannerRequest.type = 7
        bannerRequest.style = AdStyles.BANNER.build()
        adManager.addBanner(bannerLayout, bannerRequest)
    }

    /**
     * Null until the first successful loadProjects, which replaces it with a fresh adapter on each
     * load; deleteSelectedImage does nothing while it is null.
     */
    internal var itemStore: ItemAdapter<ProjectItem>? = null

    /** The listed images' uris, in the adapter's order. */
    private val projectPaths = ArrayList<String>()
    /**
     * Lazy, so the remote-config lookup in readAdNetwork runs on first access and not at
     * construction. The manager gets a not-premium check and the fragment lifecycle.
     */
    private val primaryAds = lazy {
        AdManager(
            ProjectNotPremiumCheckA,
            readAdNetwork(),
            lifecycle
        )
    }
    /**
     * Built the same way as primaryAds but with its own check; onDestroy releases it too.
     */
    private val secondaryAds = lazy {
        AdManager(
            ProjectNotPremiumCheckB,
            readAdNetwork(),
            lifecycle
        )
    }
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    // The editor opened on a project (openSelected): a saved image opens the result screen.
    private var intentSenderLauncher = registerForActivityResult(PassThroughContract(), ProjectActionHandler(this))

    // Picks the ad network from the "ads_type_config" remote value; AdMob unless it says "applovin"
    private fun readAdNetwork(): AdNetwork {
        var adsTypeConfig: AdsTypeConfig? = null
        // Any exception from reading or parsing the remote value is swallowed, which leaves
        // adsTypeConfig null.
        try {
            val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            adsTypeConfig = GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
        }
        // A null config, a null field or any other string falls to ADMOB. The match is exact, so
        // "AppLovin" also gives ADMOB.
        return when (adsTypeConfig?.interstitialAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        // Asks the user to confirm the deletion when the app may not delete the image itself
        private fun deleteImageWithPermission(
            fragment: ProjectFragment,
            path: String,
            exception: Throwable,
        ) {
            // On API 29 with a RecoverableSecurityException, the exception's own consent intent is
            // used. On API 30 and above, a MediaStore delete request is built whatever the
            // exception. Anything else, such as API 28, or API 29 with another exception, only
            // shows a toast.
            when {
                Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && exception is RecoverableSecurityException -> {
                    val intentSender = exception.userAction.actionIntent.intentSender
                    // Request code 115 must match the check in onActivityResult, which retries the
                    // delete on RESULT_OK.
                    fragment.startIntentSenderForResult(intentSender, 115, null, 0, 0, 0, null)
                }

                Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                    // The stored path string is parsed back into the uri it was listed under.
                    val uri = path.toUri()
                    val intentSender =
                        MediaStore.createDeleteRequest(
                            fragment.requireContext().contentResolver,
                            listOf(uri)
                        ).intentSender
                    fragment.startIntentSenderForResult(intentSender, 115, null, 0, 0, 0, null)
                }

                else -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.unknown_error_occurred,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    override val screenName: String
        get() = "ProjectFragment"

    /**
     * Both helpers call requireView, so they run here, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setUpUI()
    }

    /**
     * The result callback is empty; the fragment reacts only through the lambda it passes with
     * this launcher to PermissionActivity.requestPermission.
     */
    private val permissionLauncher =
        registerForActivityResult(PassThroughContract()) { }

    override fun onDestroy() {
        super.onDestroy()
        // Reading .value on a Lazy builds the manager if it was never made, then releases it.
        primaryAds.value.onDestroy()
        secondaryAds.value.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the editor or the system delete dialog goes
        // through the permission check again and may rebuild the list.
        PermissionActivity.requestPermission(
            permissionLauncher,
            this,
            { loadProjects() }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 115 with RESULT_OK acts; a declined dialog or any other code falls through.
        // The retry reads selectedIndex again, so it must still point at the row that failed.
        when {
            // The user confirmed the delete request, so try the deletion again
            requestCode == 115 && resultCode == Activity.RESULT_OK -> {
                deleteSelectedImage()
            }
        }
    }

    /** Lists the saved projects; called once the storage permission is granted. */
    fun loadProjects() {
        val model = viewModel
        // Errors go to an empty handler, so a failed load leaves the previous list and adapter as
        // they were.
        handleAsyncStates(model.createLoadingStateFlow { model.projectsRepository.getProjects() }, {}) { paths ->
            projectPaths.clear()
            projectPaths.addAll(paths)
            // One ProjectItem per path, in the same order, keeps adapter positions and
            // projectPaths indices aligned. For example, paths [a, b] give rows 0→a and 1→b.
            val adapter = ItemAdapter(paths.map { ProjectItem(it) })
            itemStore = adapter
            adapter.onItemClickListener = ProjectOptionsClickListener(this)
            // view is null if the view has gone by the time results arrive; the fields are still
            // updated, but no adapter is attached.
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        }
    }

    /** Collects [flow]: the error (or a failure) to [onError], the value to [onSuccess]. */
    private fun <T> handleAsyncStates(flow: StateFlow<Result<T>>, onError: (Throwable?) -> Unit, onSuccess: (T) -> Unit) =
        flow.observeResult(onError, onSuccess)

    /** The selected project's uri, null while none is selected. */
    internal fun selectedPath(): String? = projectPaths.getOrNull(viewModel.selectedIndex)

    /** Opens the selected project's image in the photo editor (ProjectOptionsClickListener's tap on a row). */
    internal fun openSelected() {
        // getOrNull turns -1, or an index past the end, into null and ends here. For example,
        // selectedIndex 3 with two paths launches nothing.
        val path = selectedPath() ?: return
        intentSenderLauncher.launch(
            EditorActivity.newIntent(requireContext(), EditorRequest.NewBackgroundRequest(backgroundType = Backdrop.Image(path = path)))
        )
    }

    /** Deletes the selected project (ProjectOptionsClickListener's Delete). */
    internal fun deleteSelected() = deleteSelectedImage()

    private fun deleteSelectedImage() {
        // Proceeds only when itemStore exists and returns an item for selectedIndex. The path at
        // that index is captured before the async delete.
        itemStore?.getItem(viewModel.selectedIndex)?.let {
            val model = viewModel
            val imagePath = projectPaths[viewModel.selectedIndex]
            // A bare Throwable, used when no exception is given, is not a
            // RecoverableSecurityException, so on API 29 it ends in the toast.
            handleAsyncStates(
                model.createLoadingStateFlow { model.projectsRepository.deleteImage(imagePath) },
                { exception: Throwable? ->
                    deleteImageWithPermission(
                        this, imagePath, exception ?: Throwable()
                    )
                },
                {
                    // Row and path are removed at the same index before selectedIndex is reset;
                    // resetting first would make both removals use -1.
                    itemStore?.removeItem(viewModel.selectedIndex)
                    projectPaths.removeAt(viewModel.selectedIndex)
                    viewModel.selectedIndex = -1
                }
            )
        }
    }
}
