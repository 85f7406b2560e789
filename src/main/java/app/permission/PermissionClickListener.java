/*
 * Click handler for a PermissionView's row. When the view's switch is already checked, it only
 * shows a "permission is allowed" toast. Otherwise it runs the supplied action.
 */
package app.permission;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.allelix.foto.collagemaker.R;
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionView;

import function.Function0;

import kotlin.jvm.internal.Intrinsics;
import app.photo.AppUtils;

public final class PermissionClickListener implements View.OnClickListener {
    // 关联的 View
    public final PermissionView permissionView;
    /**
     * Callback run only when the switch is unchecked, typically to start the permission request.
     */
    public final Function0 action;

    // 顶级父接口 View.OnClickListener -> 实现onClick 方法
    // 关联的View来自 PermissionView
    public PermissionClickListener(PermissionView permissionView, Function0 function0){
        this.permissionView = permissionView;
        this.action = function0;
    }
    @Override
    public final void onClick(View view){
        PermissionView permissionView = this.permissionView;
        Function0 function0 = this.action;
        int n = PermissionView.initMarker;
        // Kotlin-style null checks on the captured view and action; either one being null throws
        // here before any UI work.
        Intrinsics.checkNotNullParameter(permissionView,"this$0");
        Intrinsics.checkNotNullParameter(function0,"$action");
        // 已允许时只提示，否则执行动作
        SwitchCompat switchCompat = (SwitchCompat) permissionView.binding.switchView;
        // The switch state decides the branch: checked means granted, so no request is made.
        if (switchCompat.isChecked()){
            Context context = permissionView.getContext();
            Intrinsics.checkNotNullExpressionValue(context,"context");
            String string = context.getString(R.string.text_permission_is_allowed);
            // Fails fast if the string resource lookup yields null.
            Intrinsics.checkNotNullExpressionValue(string, "getString(text)");
            AppUtils.showToast(context, string);
        }
        else
            function0.invoke();
    }
}
