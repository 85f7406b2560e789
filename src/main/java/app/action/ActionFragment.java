package app.action;

import androidx.fragment.app.Fragment;

/**
 * A screen with one action button: the click tells {@link #listener} (when set), then
 * {@link #close()} leaves the screen (app/fragment/click/FragmentClickListener's default case).
 */
public class ActionFragment extends Fragment {

    public Listener listener;

    public interface Listener {
        void onAction();
    }

    /** Removes this screen from the fragment manager that shows it. */
    public void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
