/*
 * Hilt-style fragment base for sticker screens. It lazily builds one FragmentComponentManager
 * under a lock, and casts its component to CallbackEntryPoint to run inject() the first time
 * either onAttach overload fires. ensureComponentContext creates the component context wrapper
 * once from the host context, and getContext hands that wrapper out instead of the raw context.
 * Layout inflation and the default ViewModel factory are also routed through Hilt's wrappers, so
 * inflated views and ViewModels see the component.
 */
package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class StickerBaseFragment extends RateDialogBase implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureComponentContext from super.getContext(); returned by getContext and
     * checked in onAttach(Activity) against the new host.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();

    /**
     * Copied from FragmentGetContextFix when the wrapper is created; when false, getContext
     * returns null once the host context is gone.
     */
    public boolean hiltEnabled;

    /**
     * Keeps inject() to a single run even if both onAttach overloads fire or the fragment attaches
     * again.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (componentContext == null ) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach must reach the
        // same activity the wrapper was built from, or checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement CallbackEntryPoint;
            // injected is already true by then, so no retry happens.
            CallbackEntryPoint callbackEntryPoint = (CallbackEntryPoint) generatedComponent();
            callbackEntryPoint.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CallbackEntryPoint callbackEntryPoint = (CallbackEntryPoint) generatedComponent();
            callbackEntryPoint.inject();
        }
    }

    // 用 Hilt 的上下文包装布局填充器
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context means views inflated by this fragment get the
        // component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Called only for its side effect, so componentManager is non-null before it is returned.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from both constructing one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false: behave like a plain fragment and return null rather than
        // the stale wrapper.
        if (super.getContext() == null && !hiltEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    // 使用 Hilt 的 ViewModel 工厂包装默认工厂
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



}
