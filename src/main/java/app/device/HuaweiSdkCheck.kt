/*
 * Predicate that is false only for the matched manufacturer on SDK 24 or 25.
 */
package app.device

import android.os.Build

object HuaweiSdkCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val isHuawei = "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
        return !isHuawei || (Build.VERSION.SDK_INT != 24 && Build.VERSION.SDK_INT != 25)
    }
}
