/*
 * The activity runs a drawing screen. It takes its input from the static pendingBackground, then
 * pushes the background type, rotation and stored strokes into the view model, and observes the
 * view model's live data to drive the drawing view, the toolbar menu and one progress dialog. Tool
 * items are built off the UI thread and appended to the adapter. On done, the view's brushes are
 * converted on a background scheduler into a ResultBackground. That value is stored in the
 * companion, and the activity sets RESULT_OK and finishes.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.dialog.base.ViewModelActivity
import app.dialog.ui.ConfirmDialog
import alnoza.AlnoZaBackground
import alnoza.AlnoZaItemClickListener
import alnoza.AlnoZaViewModel
import app.collage.item.BrushItem
import dradavex.ProgressDialogFragment
import schedulers.SchedulerHolder
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView
import app.brushdata.BrushDataUtils
import io.reactivex.Single

class AlnoZaActivity :
    ViewModelActivity<AlnoZaViewModel>(
        R.layout.activity_hand_draw,
        AlnoZaViewModel::class.java
    ) {
    companion object {
        /** The companion itself, read by Java as a static field (EditorLiveDataObserver). */
        @JvmField
        val companion: Companion = this

        /**
         * Input for the screen, read once in setupViews; when it is null the activity finishes
         * before building anything, and nothing here clears it.
         */
        @JvmField
        var pendingBackground: AlnoZaBackground? = null
        /**
         * Written only when loadState reports success, so each successful save replaces the
         * previous value.
         */
        var resultBackground: AlnoZaBackground.ResultBackground? = null
    }

    /**
     * A single dialog instance serves every progress change; the observer checks isAdded before
     * both show and dismiss.
     */
    private val helper by lazy { ProgressDialogFragment() }
    /** The same progress dialog as [helper], as a field for the Java observer (CallbackAdapter kind 6). */
    @JvmField
    val progressDialog: Lazy<ProgressDialogFragment> = lazy { helper }
    /**
     * Null until setupViews creates it; the toolItems observer uses ?.let, so items that arrive
     * while it is null are dropped.
     */
    var adapter: ItemAdapter<BrushItem>? = null

    /**
     * Resolved on first access only; the cast throws if the navEditorFeature container does not
     * hold a NavHostFragment.
     */
    val navController by lazy {
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.navEditorFeature) as NavHostFragment
        navFragment.navController
    }

    /**
     * Forward and back navigation use the same pair of slide animations.
     */
    val navAnimOptions by lazy {
        navOptions {
            anim {
                enter = R.anim.navigation_slide_bottom_to_top
                exit = R.anim.navigation_slide_top_to_bottom
                popEnter = R.anim.navigation_slide_bottom_to_top
                popExit = R.anim.navigation_slide_top_to_bottom
            }
        }
    }

    /**
     * The toolbar and adapter are set up before the background check, so they exist even when the
     * early finish path is taken.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        adapter = ItemAdapter<BrushItem>().apply {
            selectionMode = 1
            setItemClickListener(AlnoZaItemClickListener(this@AlnoZaActivity))
        }

        adapter?.setSelectedPosition(0)
        findViewById<RecyclerView>(R.id.recyclerVFeature).adapter = adapter

        viewModel.run {
            // Because run is inline, this return leaves setupViews itself, so none of the loads
            // below are started without a background.
            val background = AlnoZaActivity.pendingBackground ?: run {
                finish()
                return
            }

            // Both subtypes carry the same two fields; any other subtype gives null, and rotation
            // and backgroundType are then left untouched.
            val pair = when (background) {
                is AlnoZaBackground.EditBackground -> Pair(
                    background.backgroundType,
                    background.rotation
                )
                is AlnoZaBackground.NewBackground -> Pair(
                    background.backgroundType,
                    background.rotation
                )
                else -> null
            }

            if (pair != null) {
                val (bitmap, rotationData) = pair
                rotation.setValueIfNotNull(rotationData)
                backgroundType.setValueIfNotNull(bitmap)
            }

            // Only an EditBackground brings existing strokes; a NewBackground yields an empty
            // list, which still reaches layers.
            val list =
                (background as? AlnoZaBackground.EditBackground)?.listBrushData ?: emptyList()

            // Progress turns on at subscribe and off in doFinally, so the dialog also flashes for
            // an empty list. The conversion to render data happens in the subscribe callback on
            // the UI thread, and on error layers are not set.
            compositeDisposable.add(
                Single.fromCallable { list.toList() }
                    .subscribeOn(SchedulerHolder.scheduler.background())
                    .observeOn(SchedulerHolder.scheduler.ui())
                    .doOnSubscribe { progress.setValueForAll(true) }
                    .doFinally { progress.setValueForAll(false) }
                    .subscribe({
                        layers.setValueIfNotNull(it.map { stroke -> BrushDataUtils.toRenderData(stroke) })
                    }, {
                        it.printStackTrace()
                    })
            )

            // Tool items are built on the computation scheduler with no progress dialog, and
            // errors are only printed.
            compositeDisposable.add(
                Single.fromCallable { AlnoZaViewModel.createToolItems() }
                    .subscribeOn(SchedulerHolder.scheduler.computation())
                    .observeOn(SchedulerHolder.scheduler.ui())
                    .subscribe({
                        toolItems.setValueIfNotNull(it)
                    }, {
                        it.printStackTrace()
                    })
            )
        }
    }

    override fun getRootView(): View? {
        return findViewById<ConstraintLayout>(R.id.contentView)
    }

    override fun onBindingReady() {
        viewModel.run {
            toolItems.observe(this@AlnoZaActivity, Observer {
                adapter?.let { adapter ->
                    val size = adapter.items.size
                    it.forEachIndexed { index, item -> adapter.add(item, size + index) }
                }
            })

            findViewById<AlnoZaView>(R.id.alnoZaView).onStepListener = object : AlnoZaView.StepListener {
                override fun onStep(undo: Boolean, redo: Boolean) {
                    viewModel.stepAvailable.setValueIfNotNull(AlnoZaViewModel.StepAvailableData(undo, redo))
                }
            }

            layers.observe(this@AlnoZaActivity, Observer {
                findViewById<AlnoZaView>(R.id.alnoZaView).setListBrush(it!!)
            })

            saveEnabled.observe(this@AlnoZaActivity, Observer {
                val saveMenu = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuDone)
                // Comparing with true means a null value disables the button and shows the unsaved
                // icon.
                saveMenu?.isEnabled = it == true
                val icon =
                    if (it == true) R.drawable.ic_menu_save00_selector else R.drawable.ic_editor_menu_save0
                saveMenu?.setIcon(icon)
            })

            progress.observe(this@AlnoZaActivity, Observer {
                when (it) {
                    true -> {
                        // If the dialog is already added, a second true does not show the same
                        // fragment twice.
                        if (!helper.isAdded) {
                            helper.show(supportFragmentManager, null)
                        }
                    }
                    else -> {
                        // Dismiss only when the dialog is showing, so a false value before any
                        // true does nothing.
                        // Added counts as showing: after a quick load its window is not laid out
                        // yet, so isVisible is still false.
                        if (helper.isAdded) {
                            helper.dismiss()
                        }
                    }
                }
            })

            strokeWidth.observe(this@AlnoZaActivity, Observer {
                findViewById<Toolbar>(R.id.toolbar).menu.run {
                    // An unknown width maps to -1, which matches no menu item, so all three icons
                    // in each group are hidden.
                    val brushSizeNormalId = when (it) {
                        AlnoZaViewModel.DRAW_WIDTH_SMALL -> R.id.menuLittleBrush
                        AlnoZaViewModel.DRAW_WIDTH_MEDIUM -> R.id.menuMediumBrush
                        AlnoZaViewModel.DRAW_WIDTH_LARGE -> R.id.menuLargeBrush
                        else -> -1
                    }
                    val brushSizeSelectId = when (it) {
                        AlnoZaViewModel.DRAW_WIDTH_SMALL -> R.id.menuLittleBrushSelected
                        AlnoZaViewModel.DRAW_WIDTH_MEDIUM -> R.id.menuMediumBrushSelected
                        AlnoZaViewModel.DRAW_WIDTH_LARGE -> R.id.menuLargeBrushSelected
                        else -> -1
                    }

                    // After both loops, at most one item of each trio stays visible: the one
                    // matching the current width.
                    arrayOf(R.id.menuLittleBrush,
                        R.id.menuMediumBrush,
                        R.id.menuLargeBrush
                    ).forEach {
                        val find = this.findItem(it)
                        find?.isVisible = it == brushSizeNormalId
                    }

                    arrayOf(R.id.menuLittleBrushSelected,
                        R.id.menuMediumBrushSelected,
                        R.id.menuLargeBrushSelected
                    ).forEach {
                        val find = this.findItem(it)
                        find?.isVisible = it == brushSizeSelectId
                    }
                }
            })

            selectedBrush.observe(this@AlnoZaActivity, Observer {
                findViewById<AlnoZaView>(R.id.alnoZaView).setBrushType(it)
            })

            // A saved drawing goes back to the caller.
            loadState.observe(this@AlnoZaActivity, Observer {
                // Only the success state finishes the screen; the empty state set on a failed save
                // leaves the user in the editor.
                if (it is AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateSuccess) {
                    resultBackground = it.data
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }
    }

    /**
     * Back always asks for confirmation. Confirming finishes without calling setResult, so the
     * caller gets the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        val builder = ConfirmDialog.createBuilder(this)
        builder.setTitle(R.string.confirm_exit)
        builder.setMessage(R.string.message_confirm_exit_editor)
        builder.setConfirmText(R.string.dlg_sure)
        builder.setCancelText(R.string.dlg_cancel)
        builder.listener = object : ConfirmDialog.ConfirmListener() {
            override fun onConfirm() {
                this@AlnoZaActivity.finish()
            }
        }
        builder.build().show(supportFragmentManager, null)
    }

    /**
     * Dispatched by view id; any id not listed here is ignored.
     */
    fun onIconToolbarClicked(v: View) {
        when (v.id) {
            R.id.menuDone -> {
                // The brush list is taken from the view on the UI thread, and its copy is made
                // inside the callable on the background scheduler.
                val listBrush = findViewById<AlnoZaView>(R.id.alnoZaView).getListBrush()
                viewModel.run {
                    compositeDisposable.add(
                        run {
                            // Each brush becomes one data entry, so 3 brushes give a
                            // ResultBackground holding 3 entries in the same order.
                            Single.fromCallable { listBrush.toList() }
                                .map { AlnoZaBackground.ResultBackground(it.map { brush -> brush.toData() }) }
                        }
                            .subscribeOn(SchedulerHolder.scheduler.background())
                            .observeOn(SchedulerHolder.scheduler.ui())
                            .doOnSubscribe { progress.setValueForAll(true) }
                            .doFinally { progress.setValueForAll(false) }
                            .subscribe({
                                loadState.setValueForAll(AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateSuccess(it))
                            }, {
                                // On failure the empty state is posted instead of success, so the
                                // activity stays open and resultBackground keeps its old value.
                                it.printStackTrace()
                                loadState.setValueForAll(AlnoZaViewModel.AlnoZaLoadState.AlnoZaLoadStateEmpty)
                            })
                    )
                }
            }
            // Undo and redo are handled by the view, which reports the new availability through
            // onStep into stepAvailable.
            R.id.menuUndoStep -> findViewById<AlnoZaView>(R.id.alnoZaView).undo()
            R.id.menuRedoStep -> findViewById<AlnoZaView>(R.id.alnoZaView).redo()
        }
    }

    /** The view with id in this screen, or null (what the editor's dispatchers call). */
    fun findCachedView(id: Int): android.view.View? = findViewById(id)
}
