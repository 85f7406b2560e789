package editor.callbacks

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation helpers for fragments hosted in a navigation graph: going back, and passing results
 * between destinations through the back stack entries' SavedStateHandle.
 */
object FragmentNav {

    /** Pops this fragment's destination off its back stack. */
    @JvmStatic
    fun navigateBack(fragment: Fragment): Boolean =
        NavHostFragment.findNavController(fragment).popBackStack()

    @JvmStatic
    fun popBack(fragment: Fragment): Boolean = navigateBack(fragment)

    /** Leaves the screen the fragment shows. */
    @JvmStatic
    fun exit(fragment: Fragment): Boolean = navigateBack(fragment)

    /** Goes up from the fragment's destination (its close button). */
    @JvmStatic
    fun navigateUp(fragment: Fragment): Boolean =
        NavHostFragment.findNavController(fragment).navigateUp()

    @JvmStatic
    fun navigate(fragment: Fragment): Boolean = navigateUp(fragment)

    /** Returns to the previous screen, which shows the changed data again. */
    @JvmStatic
    fun refresh(fragment: Fragment): Boolean = navigateUp(fragment)

    /** Pops the back stack down to [destinationId], which stays shown. */
    @JvmStatic
    fun navigate(fragment: Fragment, destinationId: Int): Boolean =
        NavHostFragment.findNavController(fragment).popBackStack(destinationId, false)

    /** Result left under [key] for this fragment's destination, or null off a back stack. */
    @JvmStatic
    fun <T> getResult(fragment: Fragment, key: String): LiveData<T>? =
        NavHostFragment.findNavController(fragment).currentBackStackEntry
            ?.savedStateHandle?.getLiveData<T>(key)

    /** Leaves [value] under [key] for the destination below this fragment's. */
    @JvmStatic
    fun sendResult(fragment: Fragment, value: Any?, key: String) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry
            ?.savedStateHandle?.set(key, value)
    }

    /** Drops the result under [key] so it is not delivered again. */
    @JvmStatic
    fun clearResult(fragment: Fragment, key: String) {
        NavHostFragment.findNavController(fragment).currentBackStackEntry
            ?.savedStateHandle?.remove<Any>(key)
    }

    @JvmStatic
    fun clearResultListener(fragment: Fragment, key: String) = clearResult(fragment, key)

    /** Runs [action] instead of the default back handling while the fragment's view exists. */
    @JvmStatic
    fun setBackCallback(fragment: Fragment, action: () -> Unit) {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = action()
            }
        )
    }

    @JvmStatic
    fun attach(fragment: Fragment, action: () -> Unit) = setBackCallback(fragment, action)
}

fun Fragment.navigateBack(): Boolean = FragmentNav.navigateBack(this)

fun checkResultKey(fragment: Fragment, key: String) = FragmentNav.clearResult(fragment, key)

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** Controller of the NavHost view [viewId] inside this fragment's view. */
fun Fragment.findNavController(viewId: Int): NavController =
    Navigation.findNavController(
        requireNotNull(requireView().findViewById<View>(viewId)) { "Fragment is null view" })

fun findNavControllerInFragment(fragment: Fragment): NavController =
    NavHostFragment.findNavController(fragment)

fun findNavControllerInFragment(fragment: Fragment, viewId: Int): NavController =
    fragment.findNavController(viewId)

@JvmName("findNavControllerInThisFragment")
fun Fragment.findNavControllerInFragment(viewId: Int): NavController = findNavController(viewId)

fun Activity.findNavControllerOfActivity(viewId: Int): NavController =
    Navigation.findNavController(this, viewId)

/** Navigates to [resId]; false, and no crash, when the current destination has no such action. */
fun NavController.safeNavigate(resId: Int): Boolean = try {
    navigate(resId)
    true
} catch (e: IllegalArgumentException) {
    false
}

/** Navigates to [resId] with [args]; false, and no crash, when the current destination has no such action. */
fun NavController.safeNavigate(resId: Int, args: android.os.Bundle?): Boolean = try {
    navigate(resId, args)
    true
} catch (e: IllegalArgumentException) {
    false
}
