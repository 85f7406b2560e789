package androidx.activity;

import androidx.lifecycle.s_2;

public interface o extends s_2 {
  /**
   * Returns the OnBackPressedDispatcher belonging to this owner.
   */
  OnBackPressedDispatcher b();
}
