/*
 * Hilt-style base for fragments built on BaseProgressFragment. It lazily creates one
 * FragmentComponentManager behind double-checked locking, and on the first onAttach casts the
 * component to FragmentEntryPoint and calls inject(). ensureComponentContext builds the Hilt
 * context wrapper once, and both getContext and onAttach rely on it. The layout inflater and the
 * default ViewModel factory are wrapped so inflated views and ViewModels use the component.
 * Injection casts this to StickerFeatureFragment, so a subclass of any other type fails on first
 * attach.
 */
package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.BaseProgressFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseHiltFragment extends BaseProgressFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, made once by ensureComponentContext and returned by
     * getContext.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();

    /**
     * Taken from FragmentGetContextFix together with the wrapper; false makes getContext return
     * null when the host context is gone.
     */
    public boolean hiltEnabled;

    public BaseHiltFragment(int contentLayoutId) {
        // The layout id goes straight to BaseProgressFragment.
        super(contentLayoutId);
    }






    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach (no wrapper yet); reattaching to a different activity than
        // the wrapper's throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // 只注入一次
        if ( !injected ) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // Throws ClassCastException unless this is a StickerFeatureFragment, after injected
            // was already set.
            StickerFeatureFragment fragment = (StickerFeatureFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Same one-time guard as the Activity overload, so whichever overload runs first performs
        // the injection.
        if ( !injected ) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            StickerFeatureFragment fragment = (StickerFeatureFragment) this;
            entryPoint.inject();
        }
    }

    /**
     * Shared by both onAttach overloads; once true, inject() is never called again for this
     * instance.
     */
    public boolean injected = false;

    // 用 Hilt 的上下文包装布局填充器
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt component context, not the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Forces lazy creation so the returned manager is never null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Lock only while the manager is missing; the inner check keeps a second thread from
        // building another manager.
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
        // With no host context and the flag false, report null like an unattached fragment.
        if (super.getContext() == null && !hiltEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Runs its body once; later calls keep the first wrapper and flag.
        if (componentContext == null ) {
           Context context = super.getContext();
           componentContext = FragmentComponentManager.createContextWrapper(context, this);
           hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // 使用 Hilt 的 ViewModel 工厂包装默认工厂
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


}
