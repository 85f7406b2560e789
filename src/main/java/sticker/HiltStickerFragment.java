/*
 * Abstract Hilt base fragment for sticker screens. It wraps the host context, builds one
 * FragmentComponentManager lazily and injects once on first attach through StickerInjectListener.
 * Each onAttach overload sets up the wrapper before injecting, and injected stops a second
 * injection. getContext, onGetLayoutInflater and the default ViewModel factory route through
 * Hilt's wrappers, so views and view models come from the component context.
 */
package sticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseProgressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltStickerFragment extends BaseProgressFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created on first use from the host context and kept for later getContext calls.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking below publishes a fully built manager across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  /**
   * Set from the getContext fix flag; true lets getContext return the wrapper after the host
   * context is lost.
   */
  public boolean contextReady;

  public boolean injected = false;

  public HiltStickerFragment(int i) {
    super(i);
  }

  public final void ensureContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager()
  {
    // Same double-checked creation as generatedComponent, so either method may run first and both
    // share one manager.
    if (this.componentManager == null)
    {
      synchronized (this.componentLock)
      {
        // Rechecked under the lock so only the first of two racing threads builds the manager.
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object generatedComponent()
  {
    if (this.componentManager == null)
    {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the fix flag is off.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    }
    ensureContextWrapper();
    return this.componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle)
  {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Fails on reattach to another activity, since the cached wrapper was built for the first.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Guards against injecting twice when both onAttach overloads run for the same attach.
    if (!this.injected) {
      this.injected = true;
      ((StickerInjectListener) generatedComponent()).onInjected();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((StickerInjectListener) generatedComponent()).onInjected();
    }
  }
}
