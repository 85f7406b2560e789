package common

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.feature.FeatureItem
import app.model.DecorationItem
import com.bumptech.glide.Glide
import io.reactivex.exceptions.Exceptions
import java.io.File

/**
 * Binding adapters called by the data-binding classes (app/binding), plus the counters of
 * full-screen ads on screen that the ad controllers share.
 */
object BindingAdapters {

    /** App-open ads being shown now. */
    @JvmStatic
    var appOpenShowing: Int = 0

    /** Interstitial ads being shown now. */
    @JvmStatic
    var interstitialShowing: Int = 0

    /** Interstitials shown so far in this process. */
    @JvmStatic
    var interstitialShowCount: Int = 0

    /** Rewarded ads shown so far in this process. */
    @JvmStatic
    var rewardedShowCount: Int = 0

    // ---- visibility: true shows the view, false or null removes it from the layout ----

    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setProgressVisible(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun bindFlag(view: View, flag: Boolean?) = setVisible(view, flag)

    // ---- state ----

    @JvmStatic
    fun setSelected(view: View, selected: Boolean?) {
        view.isSelected = selected == true
    }

    @JvmStatic
    fun bindSelected(view: View, selected: Boolean?) = setSelected(view, selected)

    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean?) = setSelected(view, selected)

    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean?) {
        view.isEnabled = enabled == true
    }

    /** Enables the icon; a disabled one is drawn faded. */
    @JvmStatic
    fun setIconEnabled(view: ImageView, enabled: Boolean?) {
        view.isEnabled = enabled == true
        view.alpha = if (enabled == true) 1f else 0.4f
    }

    /**
     * Selects the option view whose id name holds the effect's name (e.g. an id "itemBlur" for
     * BLUR); every other effect unselects it.
     */
    @JvmStatic
    fun bindEffect(view: View, effect: Enum<*>?) {
        val idName = if (view.id != View.NO_ID) {
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        } else {
            null
        }
        view.isSelected = effect != null && idName?.contains(effect.name, ignoreCase = true) == true
    }

    // ---- feature items: the icon goes to the view's first image, the title to its first text ----

    @JvmStatic
    fun setItem(view: View, item: FeatureItem?) {
        if (item == null) return
        (findFirst(view, ImageView::class.java) as ImageView?)?.let { setImage(it, item.getIcon()) }
        (findFirst(view, TextView::class.java) as TextView?)?.let { setText(it, item.getTitle()) }
    }

    @JvmStatic
    fun setFeatureItem(view: View, item: FeatureItem?) = setItem(view, item)

    /** A colour-picker entry shows as selected while the picker is open. */
    @JvmStatic
    fun setColorPicker(view: View, colorPicker: Boolean?) {
        view.isActivated = colorPicker == true
    }

    // ---- images ----

    /** Loads [source] (a path, uri, url, resource id or bitmap) into the view. */
    @JvmStatic
    fun loadImage(view: ImageView, source: Any?) {
        if (source == null) {
            view.setImageDrawable(null)
            return
        }
        Glide.with(view).load(toModel(source)).into(view)
    }

    /** Loads [source], showing [preview] while it comes. */
    @JvmStatic
    fun loadImage(view: ImageView, source: Any?, preview: Any?) {
        if (preview == null) {
            loadImage(view, source)
            return
        }
        val manager = Glide.with(view)
        manager.load(toModel(source)).thumbnail(manager.load(toModel(preview))).into(view)
    }

    @JvmStatic
    fun setImagePath(view: ImageView, path: String?) = loadImage(view, path)

    @JvmStatic
    fun bindImage(view: ImageView, item: DecorationItem?) = loadImage(view, item?.path)

    @JvmStatic
    fun setDecoration(view: ImageView, item: DecorationItem?) = loadImage(view, item?.path)

    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) {
        if (resId != 0) view.setImageResource(resId) else view.setImageDrawable(null)
    }

    // ---- text ----

    /** Sets the typeface from a font file path, or an asset path when no such file exists. */
    @JvmStatic
    fun setFontPath(view: TextView, path: String?) {
        if (path.isNullOrEmpty()) return
        val typeface = runCatching {
            if (File(path).exists()) Typeface.createFromFile(path)
            else Typeface.createFromAsset(view.context.assets, path)
        }.getOrNull()
        if (typeface != null) view.typeface = typeface
    }

    @JvmStatic
    fun setFont(view: TextView, path: String?) = setFontPath(view, path)

    // ---- misc ----

    /** The colour of theme attribute [attr], or [defaultColor] when the theme lacks it. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return defaultColor
        return if (value.resourceId != 0) {
            runCatching { context.getColor(value.resourceId) }.getOrDefault(defaultColor)
        } else {
            value.data
        }
    }

    /** Rethrows errors that must not be swallowed (as RxJava's Exceptions.throwIfFatal). */
    @JvmStatic
    fun throwIfFatal(t: Throwable) = Exceptions.throwIfFatal(t)

    private fun toModel(source: Any?): Any? = when (source) {
        is String -> if (source.startsWith("/")) File(source) else source
        else -> source
    }

    private fun setImage(view: ImageView, icon: Any?) {
        when (icon) {
            is Int -> setImageResource(view, icon)
            else -> loadImage(view, icon)
        }
    }

    private fun setText(view: TextView, title: Any?) {
        when (title) {
            is Int -> if (title != 0) view.setText(title) else view.text = null
            is CharSequence -> view.text = title
            else -> view.text = title?.toString()
        }
    }

    private fun findFirst(view: View, type: Class<out View>): View? {
        if (type.isInstance(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findFirst(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
