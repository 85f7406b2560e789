package com.allelix.foto.collagemaker.ui.feature.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import app.permission.PermissionClickListener
import com.allelix.foto.collagemaker.R

/**
 * One permission row: a switch that is on once the permission is allowed. A click on the row runs
 * its action only while the switch is off (PermissionClickListener).
 */
class PermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The row's views, as R.layout.view_permission lays them out. */
    class Binding(root: View) {
        @JvmField
        val switchView: SwitchCompat = root.findViewById(R.id.switchView)
    }

    @JvmField
    val binding: Binding = Binding(LayoutInflater.from(context).inflate(R.layout.view_permission, this, true))

    /** Sets what a click on the row does while the permission is not yet allowed. */
    fun setAction(action: () -> Unit) {
        setOnClickListener(PermissionClickListener(this, object : function.Function0<Unit> {
            override fun invoke() = action()
        }))
    }

    companion object {
        const val initMarker = 0
    }
}
