package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create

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
import scheduler.SchedulerHolder
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView
import io.reactivex.rxjava3.core.Single

class AlnoZaActivity :
    ViewModelActivity<AlnoZaViewModel>(
        R.layout.activity_hand_draw,
        AlnoZaViewModel::class.java
    ) {
    companion object {
        /**
         * Set by the caller before this activity starts. If it is still null, setupViews finishes
         * the activity.
         */
        var background: AlnoZaBackground? = null
        var resultBackground: AlnoZaBackground.ResultBackground? = null
    }

    private val helper by lazy { ProgressDialogFragment() }
    var adapter: ItemAdapter<BrushItem>? = null

    val navController by lazy {
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.navEditorFeature) as NavHostFragment
        navFragment.navController
    }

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

    override fun setupViews(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.m()
        supportActionBar?.n()

        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        adapter = ItemAdapter<BrushItem>().apply {
            itemSelectedMode = 1
            setItemSelectedEvent(AlnoZaItemClickListener(this@AlnoZaActivity))
        }

        adapter?.setSelectedPosition(0)
        findViewById<RecyclerView>(R.id.recyclerVFeature).adapter = adapter

        viewModel.run {
            // With no background there is nothing to edit, so the activity closes. The early
            // return skips all view-model setup below; only the adapter has been attached.
            val background = AlnoZaActivity.background ?: run {
                finish()
                return
            }

            // Only Edit and New backgrounds carry a type and rotation. Any other subclass leaves
            // rotation and backgroundType unset.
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
                rotation.i(rotationData)
                backgroundType.i(bitmap)
            }

            // A NewBackground always starts with no layers. Only an EditBackground restores its
            // earlier brush strokes.
            val list =
                (background as? AlnoZaBackground.EditBackground)?.listBrushData ?: emptyList()

            // The list is copied on the background scheduler while loadState drives the progress
            // dialog. doFinally hides the dialog on both success and error.
            compositeDisposable.add(
                Single.fromCallable { list.toList() }
                    .subscribeOn(SchedulerHolder.scheduler.background())
                    .observeOn(SchedulerHolder.scheduler.ui())
                    .doOnSubscribe { loadState.i(true) }
                    .doFinally { loadState.i(false) }
                    .subscribe({
                        layers.i(it)
                    }, {
                        it.printStackTrace()
                    })
            )

            compositeDisposable.add(
                Single.fromCallable { AlnoZaViewModel.createToolItems() }
                    .subscribeOn(SchedulerHolder.scheduler.computation())
                    .observeOn(SchedulerHolder.scheduler.ui())
                    .subscribe({
                        toolItems.i(it)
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
            toolItems.e(this@AlnoZaActivity, Observer {
                adapter?.let { adapter ->
                    val size = adapter.items.size
                    // New tool items are appended after any already in the adapter, keeping their
                    // order. For example, with 2 existing items a 3-item list goes to positions 2,
                    // 3 and 4.
                    it.forEachIndexed { index, item -> adapter.add(item, size + index) }
                }
            })

            findViewById<AlnoZaView>(R.id.alnoZaView).setOnStepListener(object : AlnoZaView.OnStepListener {
                override fun onStepChanged(undo: Boolean, redo: Boolean) {
                    viewModel.stepAvailable.i(AlnoZaViewModel.StepAvailableData(undo, redo))
                }
            })

            layers.e(this@AlnoZaActivity, Observer {
                // layers is only fed from the copies made here, so a null value is not expected. A
                // null would throw.
                findViewById<AlnoZaView>(R.id.alnoZaView).setLayers(it!!)
            })

            saveEnabled.e(this@AlnoZaActivity, Observer {
                val saveMenu = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuDone)
                // A null value counts as disabled, and the icon follows the same state.
                saveMenu?.isEnabled = it == true
                val icon =
                    if (it == true) R.drawable.ic_menu_save00_selector else R.drawable.ic_editor_menu_save0
                saveMenu?.setIcon(icon)
            })

            loadState.e(this@AlnoZaActivity, Observer {
                when (it) {
                    true -> {
                        // DialogFragment.show on an instance that is already added throws. The
                        // check lets repeated true values pass safely.
                        if (!helper.isAdded) {
                            helper.show(supportFragmentManager, null)
                        }
                    }
                    else -> {
                        // Dismiss only when the dialog is showing, so a false value before any
                        // true does nothing.
                        if (helper.isAdded && helper.isVisible) {
                            helper.dismiss()
                        }
                    }
                }
            })

            strokeWidth.e(this@AlnoZaActivity, Observer {
                findViewById<Toolbar>(R.id.toolbar).menu.run {
                    // A width other than the three constants maps to -1. That hides every icon in
                    // both groups below.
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

                    // At most one icon in each group is visible: the normal one here and the
                    // selected one in the next loop.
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

            selectedBrush.e(this@AlnoZaActivity, Observer {
                findViewById<AlnoZaView>(R.id.alnoZaView).selectedBrush = it
            })
        }
    }

    /**
     * Back always asks for confirmation, including the toolbar navigation icon, which routes here.
     * Only confirming finishes the activity.
     */
    override fun onBackPressed() {
        val builder = ConfirmDialog.newBuilder(this)
        builder.setTitle(R.string.confirm_exit)
        builder.setMessage(R.string.message_confirm_exit_editor)
        builder.setPositiveText(R.string.dlg_sure)
        builder.setNegativeText(R.string.dlg_cancel)
        builder.onConfirmListener = object : ConfirmDialog.OnConfirmListener {
            override fun onConfirm() {
                this@AlnoZaActivity.finish()
            }
        }
        builder.build().showDialog(supportFragmentManager)
    }

    /**
     * View ids other than the three handled here are ignored.
     */
    fun onIconToolbarClicked(v: View) {
        when (v.id) {
            R.id.menuDone -> {
                // The brush list is read on the UI thread before the chain starts. The copy and
                // wrapping then run on the background scheduler.
                val listBrush = findViewById<AlnoZaView>(R.id.alnoZaView).getListBrush()
                viewModel.run {
                    compositeDisposable.add(
                        alnoZaDrawer.run {
                            Single.fromCallable { listBrush.toList() }
                                .map { AlnoZaBackground.ResultBackground(it) }
                        }
                            .subscribeOn(SchedulerHolder.scheduler.background())
                            .observeOn(SchedulerHolder.scheduler.ui())
                            .doOnSubscribe { loadState.i(true) }
                            .doFinally { loadState.i(false) }
                            .subscribe({
                                saveResult.i(it)
                            }, {
                                // Failures go to saveError rather than being thrown. The progress
                                // dialog is still dismissed by doFinally.
                                saveError.i(it)
                            })
                    )
                }
            }
            R.id.menuUndoStep -> findViewById<AlnoZaView>(R.id.alnoZaView).undo()
            R.id.menuRedoStep -> findViewById<AlnoZaView>(R.id.alnoZaView).redo()
        }
    }
}
