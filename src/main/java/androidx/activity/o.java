/*
 * Lifecycle owner that also supplies an OnBackPressedDispatcher through b().
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface o extends LifecycleOwner {
  OnBackPressedDispatcher b();
}
