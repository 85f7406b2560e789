/*
 * A screen for choosing a shape to cut out of an image that another screen passes in. start packs
 * a GardaRoResult into the intent and launches this screen for a result. initViews reads the
 * result back and closes the screen if it is absent. Otherwise it stores the image path and loads
 * the shape list off the main thread into featureViewModel.items, which observeViewModel feeds to
 * the shape adapter. Loading state shows or hides the progress dialog, and events go to a result
 * handler. An ad manager built from DiViewModel is set up at the end of initViews and released in
 * onDestroy.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adrequests.AdConfig
import app.ads2.AdManager
import app.callbacks2.TemplateCache
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.DiViewModel
import app.dialog.ui.ProgressDialog
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import app.bitmap.MaskRenderer
import app.collage.item.GardaRoItem
import schedulers.SchedulerHolder
import gardaro.BaseViewModelActivity
import gardaro.GardaRoClickListener
import gardaro.GardaRoResult
import gardaro.GardaRoViewModel
import gardaro.loadShapeList

class GardaRoActivity : BaseViewModelActivity<GardaRoViewModel>() {

    /**
     * This is kept apart from featureViewModel. Here it only supplies the interstitial type and
     * ids for the ad manager.
     */
    private val viewModel: DiViewModel by viewModels()
    /**
     * Because presenter is lazy, viewModel is first read when initViews touches presenter.
     */
    val presenter by lazy {
        AdManager(this::canShowAds, viewModel.interstitialType.run(), lifecycle)
    }
    /**
     * The dialog is nullable and every use goes through ?., so while it is null, loading changes
     * show nothing.
     */
    var binding: ProgressDialog? = null

    override fun observeViewModel() {
        with(featureViewModel) {
            items.observe(this@GardaRoActivity) { shapes -> shapesAdapter.setNewList(shapes) }
            // Each prepared shape is shown on the shape view; "Done" cuts it out and returns.
            events.observe(this@GardaRoActivity) {
                // A fresh ResultHandler is built for each event, so no handler state carries over
                // between events.
                app.editor.handlers.ResultHandler(this@GardaRoActivity, 4).onChanged(it)
            }
            // Only true shows the dialog. Both false and null dismiss it.
            loading.observe(this@GardaRoActivity) { isLoading ->
                if (isLoading == true) binding?.showSafely(this@GardaRoActivity) else binding?.dismissIfShowing()
            }
        }
    }

    /**
     * This is a Lazy holder, not a delegate. Callers read repository.value, and the MaskRenderer
     * is created on that first access.
     */
    val repository = lazy { MaskRenderer() }
    val shapesAdapter by lazy { ItemAdapter<GardaRoItem>() }

    override fun initViews(bundle: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener { finish() }

        shapesAdapter.apply {
            itemAnimation = 1
            withOnClickListener(GardaRoClickListener(this@GardaRoActivity))
            // Index 0 marks the first shape as chosen before any click.
            withSelectedIndex(0)
        }

        findViewById<RecyclerView>(R.id.recyclerViewShape)!!.apply {
            adapter = shapesAdapter
        }

        // The key must match the one start writes.
        val parcelableExtra = intent.getParcelableExtra<GardaRoResult.New?>("extrasTransitionData")
        // finish() does not return, so after it the code still falls through to the ad setup
        // below.
        if (parcelableExtra == null) {
            finish()
        } else {
            featureViewModel.apply {
                imagePath.value = parcelableExtra.imageFilePath
                val observer = ConsumerSingleObserver<List<GardaRoItem>>({ items.value = it }, { it.printStackTrace() })
                SingleMap(SingleFromCallable { TemplateCache.loadShapeList() }, { shapes -> shapes.map { GardaRoItem(it) } })
                    .subscribeOn(SchedulerHolder.io())
                    .observeOn(SchedulerHolder.main())
                    .subscribe(observer)
                disposables.add(observer)
            }
        }
        // Only the first interstitial id is used. With an empty id list, setAdUnitId is never
        // called.
        presenter.initialize(this, AdConfig().apply { viewModel.interstitialId.ids.firstOrNull()?.let { setAdUnitId(it) } })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad manager is released after the activity's own teardown.
        presenter.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_shape_cutout

    override fun getContentView(): View? {
        return findViewById<ConstraintLayout>(R.id.contentView)!!
    }

    companion object {
        fun start(
            target: Fragment,
            result: GardaRoResult
        ) {
            val intent = Intent(target.requireContext(), GardaRoActivity::class.java)
            intent.putExtra("extrasTransitionData", result)
            // The caller's onActivityResult receives 110 as the request code.
            target.startActivityForResult(intent, 110)
        }
    }

    /** A view of the screen by id. */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
