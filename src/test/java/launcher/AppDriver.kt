package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Plays the part of the Android system for the app under Robolectric: starts the manifest's
 * launcher activity, starts each activity the app asks for, hands results back, and lets the main
 * looper's clock run.
 */
class AppDriver private constructor() {

    private class Entry(val controller: ActivityController<out Activity>, val startIntent: Intent?)

    private val stack = ArrayList<Entry>()

    /** Intents the app sent to other apps (mail, share, browser ...): no activity of its own. */
    val sentOutside = ArrayList<Intent>()

    val activity: Activity get() = stack.last().controller.get()

    /**
     * Runs the main looper for up to [maxMillis] of app time, following the activities it starts,
     * until 1.5 s of app time pass with nothing new started and none of the app's loading dialogs
     * showing (a person waits for those to go before the next tap).
     */
    fun settle(maxMillis: Long = 8_000) {
        var quiet = 0L
        var spent = 0L
        while (spent < maxMillis && quiet < 1_500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Work on background threads (Dispatchers.IO, Rx schedulers) runs on the real clock.
            Thread.sleep(60)
            spent += 100
            quiet = if (followActivities() || loading()) 0 else quiet + 100
        }
    }

    /** Whether one of the app's own loading dialogs shows on the top activity. */
    private fun loading(): Boolean = fragments().any {
        (it is app.dialog.ui.ProgressDialog || it is app.dialog2.ProgressDialogFragment || it is dradavex.ProgressDialogFragment) &&
            (it as DialogFragment).dialog?.isShowing == true
    }

    /** Lets [millis] of app time pass (timers, loading budgets), then settles. */
    fun pass(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        settle()
    }

    private fun followActivities(): Boolean {
        var moved = false
        while (true) {
            val top = stack.last()
            if (answerPermissions(top.controller.get())) {
                moved = true
                continue
            }
            val next = shadowOf(top.controller.get()).nextStartedActivityForResult
            if (next != null) {
                launch(next.intent, next.intent)
                moved = true
                continue
            }
            if (top.controller.get().isFinishing && stack.size > 1) {
                val finished = stack.removeAt(stack.size - 1)
                val shadow = shadowOf(finished.controller.get())
                val previous = stack.last().controller.get()
                finished.startIntent?.let {
                    shadowOf(previous).receiveResult(it, shadow.resultCode, shadow.resultIntent)
                }
                finished.controller.pause().stop().destroy()
                stack.last().controller.resume()
                moved = true
                continue
            }
            return moved
        }
    }

    private var answered: Any? = null

    /** The user allows what the top activity asks for in the system's permission dialog. */
    private fun answerPermissions(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        if (request === answered) return false
        answered = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        return true
    }

    private fun launch(intent: Intent, startIntent: Intent?) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)
            ?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
            ?: run { sentOutside.add(intent); return }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        stack.lastOrNull()?.controller?.pause()
        stack.add(Entry(Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup(), startIntent))
    }

    /** The window on top: the last dialog still showing, else the top activity's. */
    private fun topWindow(): View =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
            ?: activity.window.decorView

    /** Turns the device: the top activity is made again, as on a configuration change. */
    fun recreate() {
        stack.last().controller.recreate()
        settle()
    }

    /**
     * The system kills the app's process in the background and brings the top activity back from
     * its saved state: a new activity, its fragments and view models made again.
     */
    fun restoreAfterProcessDeath() {
        val top = stack.removeAt(stack.size - 1)
        val state = android.os.Bundle()
        top.controller.pause().saveInstanceState(state).stop().destroy()
        stack.add(Entry(Robolectric.buildActivity(top.controller.get().javaClass, top.controller.intent).setup(state), top.startIntent))
        settle()
    }

    /** Presses the system back key on the top activity. */
    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Types [text] into the first visible text field of the top window. */
    fun type(text: String) {
        visibleViews(topWindow()).filterIsInstance<android.widget.EditText>().first().setText(text)
        settle()
    }

    /**
     * Clicks the visible view showing [text] (or described by it) on the top window; "Photo#2"
     * clicks the second such view. With [settleAfter] false only a moment of app time passes, so a
     * message that goes away by itself can still be read; call [settle] after reading it.
     */
    fun click(text: String, settleAfter: Boolean = true) {
        val view = find(text)
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
        if (settleAfter) settle() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * After a click that does not settle: lets app time pass in 10 ms steps while background work
     * goes on (on the real clock) until [text] shows on screen, for at most 4 s of app time; how
     * many views show it then. A message that goes away by itself is read as soon as it shows.
     */
    fun waitFor(text: String): Int {
        var spent = 0L
        while (count(text) == 0 && spent < 4_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(50)
            spent += 10
        }
        return count(text)
    }

    /** The view on screen showing [text] (or described by it) on the top window; "Photo#2" is the second. */
    fun find(text: String): View {
        val label = text.substringBeforeLast('#').takeIf { '#' in text && text.substringAfterLast('#').toIntOrNull() != null } ?: text
        val nth = if (label == text) 1 else text.substringAfterLast('#').toInt()
        // Only what is on screen can be tapped: laid out with a size, inside its window and lists.
        return visibleViews(topWindow()).filter {
            ((it is TextView && it.text?.toString().equals(label, ignoreCase = true)) ||
                it.contentDescription?.toString().equals(label, ignoreCase = true)) && onScreen(it)
        }.getOrNull(nth - 1) ?: throw AssertionError("no \"$text\" on screen: ${describe()}")
    }

    /**
     * Drags a finger over the visible view with the resource id [idName] (or, having none, that
     * class name; the nth with "name#n") through [points], each a fraction of its width and height.
     */
    fun drag(idName: String, vararg points: Pair<Float, Float>) {
        val name = idName.substringBefore('#')
        val nth = idName.substringAfter('#', "1").toInt()
        val view = visibleViews(topWindow()).filter { resourceName(it) == name }
            .getOrNull(nth - 1) ?: throw AssertionError("no visible view $idName on ${describe()}")
        val start = android.os.SystemClock.uptimeMillis()
        points.forEachIndexed { i, (fx, fy) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, start + 20L * i, action, fx * view.width, fy * view.height, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        settle()
    }

    /** The fragments shown on the top activity, innermost last. */
    fun fragments(): List<Fragment> {
        val out = ArrayList<Fragment>()
        fun walk(list: List<Fragment>) {
            list.filter { it.isVisible }.forEach { out.add(it); walk(it.childFragmentManager.fragments) }
        }
        (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return out
    }

    /** How many views on screen in the top window show [text] or are described by it. */
    fun count(text: String): Int = visibleViews(topWindow()).count {
        ((it is TextView && it.text?.toString().equals(text, ignoreCase = true)) ||
            it.contentDescription?.toString().equals(text, ignoreCase = true)) && onScreen(it)
    }

    /** Whether what a finger would tap for [view] (its clickable self or parent) shows on screen. */
    private fun onScreen(view: View): Boolean {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        return (target ?: view).getGlobalVisibleRect(android.graphics.Rect())
    }

    fun texts(): List<String> = visibleViews(topWindow())
        .filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }

    fun buttons(): List<String> = visibleViews(topWindow())
        .filter { it is Button || (it.isClickable && it is TextView) }
        .map { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) ?: it.contentDescription?.toString() ?: resourceName(it) }

    fun describe(): String = buildString {
        append("screen: ").append(activity.javaClass.name)
        fragments().lastOrNull { it.view != null && it !is androidx.navigation.fragment.NavHostFragment }
            ?.let { append(" / ").append(it.javaClass.name) }
        append("\ntexts: ").append(texts().joinToString(" | "))
        append("\nbuttons: ").append(buttons().joinToString(" | "))
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun resourceName(view: View): String =
        if (view.id == View.NO_ID) view.javaClass.simpleName
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    private fun visibleViews(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    companion object {
        /** Starts the activity that the manifest names as the launcher, and lets it run. */
        fun start(): AppDriver {
            val app = RuntimeEnvironment.getApplication()
            MediaFolderProvider.install()
            // The device supports OpenGL ES 2.0 (GPUImage asks before it renders); the rendering
            // itself is played by ShadowGPUImage, as this host has no GPU.
            shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setDeviceConfigurationInfo(
                android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
            contentserver.ContentServer.startOnce() // the content server's stand-in (stubs/contentserver)
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            return AppDriver().apply { launch(main, null); settle() }
        }

        /**
         * A first start through splash, language, intro and permission to home; with [gallery],
         * that folder holds three small images (a.png, b.png, c.png) and is the device's gallery.
         */
        fun startAtHome(gallery: File? = null): AppDriver {
            gallery?.let { folder ->
                listOf("a.png", "b.png", "c.png").forEach { name ->
                    File(folder, name).outputStream().use {
                        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
                MediaFolderProvider.folder = folder
            }
            return start().apply { listOf("Get Started", "Done", "Next", "Next", "Next", "Allow").forEach(::click) }
        }

        /** The images the app saved under [gallery] (in folders below its own images). */
        fun savedImages(gallery: File): List<File> =
            gallery.walk().filter { it.isFile && it.parentFile != gallery }.toList()

        /** A PNG's width and height: the IHDR's first two ints, after the signature and the chunk head. */
        fun pngSize(file: File): Pair<Int, Int> =
            java.io.DataInputStream(file.inputStream()).use { it.skipBytes(16); it.readInt() to it.readInt() }
    }
}
