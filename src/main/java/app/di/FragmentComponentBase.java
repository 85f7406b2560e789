package app.di;

import app.fragment.base.CallbackEntryPoint;
import app.fragment.hilt.FragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component as the Hilt runtime and the base fragments see it: the view model
 * factory and the per-fragment inject calls.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    FragmentEntryPoint, CallbackEntryPoint, sticker.StickerInjectListener, pip.PipStickerInjectListener {

  public abstract void injectHomeFragment();

  public abstract void injectCollageFragment();

  public abstract void injectFreeStyleFragment();

  public abstract void injectPipFragment();

  public abstract void injectProjectFragment();

  public abstract void injectPremiumFragment();

  public abstract void injectSettingsFragment();

  /** Sticker fragments (BaseHiltFragment, StickerBaseFragment): no injected fields. */
  @Override
  public void inject() {}

  /** HiltStickerFragment, PipHiltFragment: no injected fields. */
  @Override
  public void onInjected() {}
}
