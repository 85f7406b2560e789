/*
 * Wires the application's object graph for Hilt. It has a root component holding application-wide
 * bindings, plus nested retained, activity, fragment and view-model components created through
 * small builder classes. Every binding is a Provider whose get() switches on an integer id to
 * construct one object, fetching its dependencies from other providers, so a single request walks
 * down the dependency chain on demand. Providers wrapped in DoubleCheck build their object on the
 * first get() and return that instance afterwards; unwrapped view model providers build a new
 * instance on each call. View models are found by fully qualified class name: the activity
 * component publishes the set of names, and each ViewModelCImpl maps the same names to its
 * providers.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.modules.ActivityRetainedModule;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import app.ads2.AdStyle;
import app.adstyle.BannerStyle;
import app.adrequests.BannerSpec;
import app.builders.ActivityBuilder;
import app.builders.FragmentBuilder;
import app.builders.RetainedBuilder;
import app.builders.ViewModelBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.collage4.ChangeImagesCollageUseCase;
import app.collage4.CollageBackgroundUseCase;
import app.collage.CollageBitmapUseCase;
import app.collage4.CollageDrawableUseCase;
import app.collage4.CollagePreviewRenderer;
import app.collage4.CollageSizeUseCase;
import app.collage4.CollageStorageHolder;
import app.collage.CollageTempFileUseCase;
import app.collage4.CopyToCacheUseCase;
import app.collage4.PieceDataUseCase;
import dagger.internal.MapBuilder;
import app.config.ContextModule;
import app.data2.ColorRepository;
import app.data2.DraftStore;
import app.data2.FontRepository;
import app.data2.GradientProvider;
import app.data2.JsonCache;
import app.data2.MagicDrawRepository;
import app.data2.PatternRepository;
import app.data2.PipLayoutRepository;
import app.data2.QuoteRepository;
import app.data2.ResourceHolder;
import app.data2.StickerRepository;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import app.collage2.CollageFileStore;
import app.collage2.StickerUnlocker;
import app.collage2.UnlockHolder;
import app.font.FontManager;
import app.freestyle.ChangeImagesFreeStyleUseCase;
import app.freestyle.CleanupFreeTempFileUseCase;
import app.freestyle.FreeStyleTempFileUseCase;
import app.freestyle.SaveFreeStyleUseCase;
import app.imaging.BlurRenderer;
import app.imaging.GetStickerImageUseCase;
import app.imaging.ScreenSizeProvider;
import javax.inject.Provider;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import app.ads5.AdmobAdsTypeResolver;
import app.modules.ApplicationProvider;
import app.ads5.BackupAdsTypeResolver;
import app.modules.ContextProvider;
import app.ads5.FileUriFactory;
import app.ads5.PremiumDialogPresenter;
import app.ads5.SecondaryAdsTypeResolver;
import app.photo.AppModule;
import app.photo.SharedModule;
import app.intro.IntroInjection;
import app.collage5.CacheHolder;
import app.collage5.ImageCopier;
import app.collage5.ImagePipUseCase;
import app.collage5.ImageStorage;
import app.pip.PipTempFileUseCase;
import app.modules.DatabaseModule;
import dagger.internal.DoubleCheck;
import app.settings.AdsModule;
import app.settings.IdsModule;
import app.sheet.TaskFactory;
import app.ads2.AdNetwork;
import app.sheet.DialogPresenter;
import app.sheet.UriBuilder;
import app.prefs.FontLoader;
import app.store.LocalFontsCache;
import app.store.LocalPipLoader;
import app.store.LocalQuoteLoader;
import app.store.MagicDrawStore;
import app.store.StickerStore;
import app.modules.PreferencesModule;

import com.allelix.foto.collagemaker.ui.MainViewModel;
import com.allelix.foto.collagemaker.ui.feature.beauty.BeautyViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.colors.BgColorsViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient.BgGradientsViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern.BgPatternViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.border.BorderFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.empty.MainListFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio.RatioFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.item.StickerItemViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsViewModel;
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsViewModel;
import com.allelix.foto.collagemaker.ui.feature.edit.EditTextViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors.BgFSColorsViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient.BgFSGradientsViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list.MainFreeStyleListFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio.FreeStyleRatioFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.FreeStyleStickerFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsViewModel;
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel;
import com.allelix.foto.collagemaker.ui.feature.home.HomeViewModel;
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity;
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageViewModel;
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.FensaNiaFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients.BgPipGradientsViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern.BgPIPPatternViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.magic.DrawMagicViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.neon.DrawNeonViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil.DrawColorViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list.PipListFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsViewModel;
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel;
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumViewModel;
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesViewModel;
import com.allelix.foto.collagemaker.ui.feature.project.ProjectViewModel;
import com.allelix.foto.collagemaker.ui.feature.rate.RateDialogViewModel;
import com.allelix.foto.collagemaker.ui.feature.result.save.SaveResultViewModel;
import com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutViewModel;
import com.allelix.foto.collagemaker.ui.feature.splash.SplashViewModel;
import com.albevio.piceditor.photoeffect.ui.editor.DiViewModel;

import config.ids.AdIds;
import config.ids.FingerprintKeys;
import config.ids.SkuConfig;
import config.ids.SkuList;

import editor.context.ContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root component. It stores the module instances passed to its constructor and owns the 37
 * application-wide providers, all wrapped in DoubleCheck, so each binding is created at most once
 * per root. It also hands out the builder for retained components. Every nested component keeps a
 * reference to this same root and reads its provider fields directly. That is how view models in
 * any activity end up sharing one FontLoader, one file store and the other cached singletons.
 */
public final class AppComponentImpl extends SingletonComponentBase {

  /**
   * Alias of this, handed to nested builders so each one points back to this single root and to
   * its cached singletons.
   */
  public final AppComponentImpl selfRef = this;

  /**
   * Touched only when sharePref is first built (case 0), where it is null-checked. Because of
   * that, passing null here fails at the first request for sharePref, not in the constructor.
   */
  public final DatabaseModule database;

  /**
   * Source of the Context and Application used by many bindings, through
   * ContextProvider.provideContext and ApplicationProvider.provideApplication. Nested components
   * reach it through their root reference.
   */
  public final ContextHolder appContextModule;

  /**
   * Only null-checked, in case 1, before the preference name is returned. It has the same type as
   * dataModule, so only the constructor's argument order tells the two apart.
   */
  public final ContextModule applicationModule;

  /**
   * Null-checked before the shared repositories and stores are built: drafts, file store, colors,
   * gradients, patterns, JSON cache, pip layouts, magic draw, quotes, stickers, fonts and
   * resources.
   */
  public final SharedModule sharedModule;

  /**
   * Null-checked by the storage holder, cleanup, preview and cache singletons. It is also passed
   * into every ViewModelCImpl, whose use-case branches check it the same way.
   */
  public final ActivityRetainedModule activityRetainedModule;

  /**
   * Null-checked before the screen size provider, the three ad type resolvers, the uri builder,
   * the dialog presenter and the four IdsModule values are returned. The ad style and the banner
   * specs in DiViewModel are checked against it too.
   */
  public final AppModule appModule;

  /**
   * Null-checked before the local loaders and stores are built: the pip loader, magic draw store,
   * quote loader, sticker store and fonts cache. These feed the repositories that wrap them.
   */
  public final ContextModule dataModule;

  /**
   * Null-checked before the sticker unlocker, the unlock holder and the font manager are built.
   */
  public final PreferencesModule preferencesModule;

  /**
   * Cached preference name. It is read only by sharePref's case, and its value is the constant
   * returned in case 1.
   */
  public Provider<String> sharePrefName;

  /**
   * The one FontLoader in the root, built from the context and sharePrefName. It feeds the sticker
   * unlocker, the magic draw and sticker stores, the font repository, several view models and
   * IntroActivity's injected field.
   */
  public Provider<FontLoader> sharePref;

  /**
   * One DraftStore per root, read by the three blur view models and by PickImageViewModel.
   */
  public Provider<DraftStore> draftStore;

  /**
   * Cached CollageFileStore, built from the context in case 3. Many bindings ask for it, in this
   * component and in ViewModelCImpl: holders, stores, repositories, use cases and view models.
   * Because DoubleCheck caches it, all of them receive the same instance.
   */
  public Provider<CollageFileStore> collageFileStore;

  /**
   * Cached ColorRepository, read by the background, border, text and draw color view models and by
   * BgGradientsViewModel.
   */
  public Provider<ColorRepository> colorRepository;

  /**
   * Cached GradientProvider, read by the three gradient view models.
   */
  public Provider<GradientProvider> gradientProvider;

  /**
   * Cached PatternRepository, read by the three pattern view models together with the Application.
   */
  public Provider<PatternRepository> patternRepository;

  /**
   * Wraps the shared file store (case 7); read by CollageViewModel.
   */
  public Provider<CollageStorageHolder> collageStorageHolder;

  /**
   * Cached JsonCache. It is passed as the collage repository to ChangeImagesCollageUseCase,
   * LayoutFeatureViewModel and SelectLayoutViewModel.
   */
  public Provider<JsonCache> jsonCache;

  /**
   * Cached ScreenSizeProvider, read by CollageViewModel, FreeStyleViewModel and the ImageCopier
   * branch.
   */
  public Provider<ScreenSizeProvider> screenSizeProvider;

  /**
   * Loader built from the context. Its only reader in this file is pipLayoutRepository.
   */
  public Provider<LocalPipLoader> localPipLoader;

  /**
   * Built from sharePref. The pip layout repository, the magic draw repository, the unlock holder
   * and the three sticker item view models all receive this one instance.
   */
  public Provider<StickerUnlocker> stickerUnlocker;

  /**
   * Combines the context, localPipLoader and stickerUnlocker. It is read by the home, pip
   * category, pip layout and detail category view models.
   */
  public Provider<PipLayoutRepository> pipLayoutRepository;

  /**
   * The three resolver providers have the same type and differ only by id (13, 14, 15).
   * DiViewModel receives them in this field order.
   */
  public Provider<TaskFactory<AdNetwork>> admobAdsTypeResolver;

  public Provider<TaskFactory<AdNetwork>> backupAdsTypeResolver;

  public Provider<TaskFactory<AdNetwork>> secondaryAdsTypeResolver;

  /**
   * Declared as UriBuilder; case 16 supplies a FileUriFactory built from the context and the
   * shared file store.
   */
  public Provider<UriBuilder> uriBuilder;

  /**
   * Declared as DialogPresenter; case 17 supplies a PremiumDialogPresenter with no arguments.
   */
  public Provider<DialogPresenter> dialogPresenter;

  /**
   * Holds the IdsModule static value at the moment of the first get(). The same static field is
   * also read directly, without this cache, when DiViewModel's banner spec is built.
   */
  public Provider<FingerprintKeys> fingerprintKeys;

  /**
   * Cached copy of IdsModule.adIds, null-checked when first requested.
   */
  public Provider<AdIds> adIds;

  /**
   * Cached copy of IdsModule.skuConfig, null-checked when first requested.
   */
  public Provider<SkuConfig> skuConfig;

  /**
   * Cached copy of IdsModule.skuList, null-checked when first requested.
   */
  public Provider<SkuList> skuList;

  /**
   * Result of one AdsModule.adStyleBuilder.build() call, kept for every later DiViewModel.
   */
  public Provider<AdStyle> adStyle;

  /**
   * Store built from sharePref and the file store; its reader here is magicDrawRepository.
   */
  public Provider<MagicDrawStore> magicDrawStore;

  /**
   * Combines the context, stickerUnlocker, the file store and magicDrawStore; read by
   * DrawMagicViewModel.
   */
  public Provider<MagicDrawRepository> magicDrawRepository;

  /**
   * Loader built from the context; read only by quoteRepository.
   */
  public Provider<LocalQuoteLoader> localQuoteLoader;

  /**
   * Wraps localQuoteLoader; read by EditTextViewModel.
   */
  public Provider<QuoteRepository> quoteRepository;

  /**
   * Store built from sharePref and the file store; read by stickerRepository.
   */
  public Provider<StickerStore> stickerStore;

  /**
   * Wraps the shared stickerUnlocker; read by stickerRepository.
   */
  public Provider<UnlockHolder> unlockHolder;

  /**
   * Combines the context, stickerStore and unlockHolder. It is read by the three sticker feature
   * view models and the three sticker item view models.
   */
  public Provider<StickerRepository> stickerRepository;

  /**
   * Cache built from the context; read only by fontRepository.
   */
  public Provider<LocalFontsCache> localFontsCache;

  /**
   * Combines the context, localFontsCache, sharePref and the file store. It is read by fontManager
   * and by the three text font view models.
   */
  public Provider<FontRepository> fontRepository;

  /**
   * Built from fontRepository and the file store. The text font view models receive it alongside
   * that same repository instance.
   */
  public Provider<FontManager> fontManager;

  /**
   * Built from the file store; read by FreeStyleViewModel.
   */
  public Provider<CleanupFreeTempFileUseCase> cleanupFreeTempFileUseCase;

  /**
   * Built from the context and file store; read by LayoutFeatureViewModel and
   * SelectLayoutViewModel.
   */
  public Provider<CollagePreviewRenderer> collagePreviewRenderer;

  /**
   * Built from the file store; read by PipViewModel.
   */
  public Provider<CacheHolder> cacheHolder;

  /**
   * Built from the context and file store; read by ProjectViewModel.
   */
  public Provider<ResourceHolder> resourceHolder;

  /**
   * Stores the modules, then creates every provider without building anything. Two parameters
   * share the type ContextModule, so only position decides which is which: the second becomes
   * applicationModule and the last becomes dataModule. Swapping them compiles and only changes
   * which instance each case null-checks.
   */
  public AppComponentImpl(
      ActivityRetainedModule retainedModuleArg,
      ContextModule applicationContextModuleArg,
      ContextHolder appContextModuleArg,
      DatabaseModule databaseArg,
      SharedModule sharedModuleArg,
      AppModule appModuleArg,
      PreferencesModule preferencesModuleArg,
      ContextModule dataModuleArg) {

    // Modules are assigned first. The providers below only read them inside get(), which cannot
    // run until this constructor returns and some caller asks for a binding.
    this.database = databaseArg;
    this.appModule = appModuleArg;
    this.appContextModule = appContextModuleArg;
    this.applicationModule = applicationContextModuleArg;
    this.sharedModule = sharedModuleArg;
    this.activityRetainedModule = retainedModuleArg;
    this.dataModule = dataModuleArg;
    this.preferencesModule = preferencesModuleArg;

    // Each ObjectProvider holds this root plus an id that selects its case in
    // ObjectProvider.get(). The id is independent of the field's position. For example,
    // pipLayoutRepository uses id 10 but is assigned after ids 11 and 12. Ids 0 through 36 are
    // each used exactly once here, so no provider reaches the default branch.
    this.sharePrefName = DoubleCheck.provider(new ObjectProvider<>(this, 1));
    this.sharePref = DoubleCheck.provider(new ObjectProvider<>(this, 0));
    this.draftStore = DoubleCheck.provider(new ObjectProvider<>(this, 2));
    this.collageFileStore = DoubleCheck.provider(new ObjectProvider<>(this, 3));
    this.colorRepository = DoubleCheck.provider(new ObjectProvider<>(this, 4));
    this.gradientProvider = DoubleCheck.provider(new ObjectProvider<>(this, 5));
    this.patternRepository = DoubleCheck.provider(new ObjectProvider<>(this, 6));
    this.collageStorageHolder = DoubleCheck.provider(new ObjectProvider<>(this, 7));
    this.jsonCache = DoubleCheck.provider(new ObjectProvider<>(this, 8));
    this.screenSizeProvider = DoubleCheck.provider(new ObjectProvider<>(this, 9));
    // localPipLoader (11) and stickerUnlocker (12) are assigned before pipLayoutRepository (10),
    // which reads both. The same dependency-first order appears below for magic draw (24 before
    // 23), quotes (26 before 25), stickers (28 and 29 before 27) and fonts (31 before 30).
    this.localPipLoader = DoubleCheck.provider(new ObjectProvider<>(this, 11));
    this.stickerUnlocker = DoubleCheck.provider(new ObjectProvider<>(this, 12));
    this.pipLayoutRepository = DoubleCheck.provider(new ObjectProvider<>(this, 10));
    // Each resolver gets its own DoubleCheck wrapper, so there are three separate cached
    // instances, one per concrete resolver class.
    this.admobAdsTypeResolver = DoubleCheck.provider(new ObjectProvider<>(this, 13));
    this.backupAdsTypeResolver = DoubleCheck.provider(new ObjectProvider<>(this, 14));
    this.secondaryAdsTypeResolver = DoubleCheck.provider(new ObjectProvider<>(this, 15));
    this.uriBuilder = DoubleCheck.provider(new ObjectProvider<>(this, 16));
    this.dialogPresenter = DoubleCheck.provider(new ObjectProvider<>(this, 17));
    this.fingerprintKeys = DoubleCheck.provider(new ObjectProvider<>(this, 18));
    this.adIds = DoubleCheck.provider(new ObjectProvider<>(this, 19));
    this.skuConfig = DoubleCheck.provider(new ObjectProvider<>(this, 20));
    this.skuList = DoubleCheck.provider(new ObjectProvider<>(this, 21));
    this.adStyle = DoubleCheck.provider(new ObjectProvider<>(this, 22));
    this.magicDrawStore = DoubleCheck.provider(new ObjectProvider<>(this, 24));
    this.magicDrawRepository = DoubleCheck.provider(new ObjectProvider<>(this, 23));
    this.localQuoteLoader = DoubleCheck.provider(new ObjectProvider<>(this, 26));
    this.quoteRepository = DoubleCheck.provider(new ObjectProvider<>(this, 25));
    this.stickerStore = DoubleCheck.provider(new ObjectProvider<>(this, 28));
    this.unlockHolder = DoubleCheck.provider(new ObjectProvider<>(this, 29));
    this.stickerRepository = DoubleCheck.provider(new ObjectProvider<>(this, 27));
    this.localFontsCache = DoubleCheck.provider(new ObjectProvider<>(this, 31));
    this.fontRepository = DoubleCheck.provider(new ObjectProvider<>(this, 30));
    this.fontManager = DoubleCheck.provider(new ObjectProvider<>(this, 32));
    this.cleanupFreeTempFileUseCase = DoubleCheck.provider(new ObjectProvider<>(this, 33));
    this.collagePreviewRenderer = DoubleCheck.provider(new ObjectProvider<>(this, 34));
    this.cacheHolder = DoubleCheck.provider(new ObjectProvider<>(this, 35));
    this.resourceHolder = DoubleCheck.provider(new ObjectProvider<>(this, 36));
  }

  /**
   * Nothing runs on creation; every binding is built lazily on its first get().
   */
  @Override
  public void onCreate() {}

  /**
   * Always returns the immutable empty set, so callers get no Boolean entries from this component.
   */
  @Override
  public Set<Boolean> emptySet() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a new ComponentBuilder pointing at this root. Its build() then makes a fresh
   * retained component, so retained components are not cached here.
   */
  @Override
  public RetainedBuilder componentBuilder() {
    return new ComponentBuilder(this.selfRef);
  }

  // Creates the application-wide bindings, selected by id.
  public static final class ObjectProvider<T> implements Provider<T> {

    /**
     * Root whose module and provider fields each case reads; all cases share it.
     */
    public final AppComponentImpl component;

    /**
     * Chooses the case in get(). Ids 0 through 36 have cases, and any other value throws
     * AssertionError carrying the id.
     */
    public final int switchId;

    public ObjectProvider(AppComponentImpl component, int switchId) {
      this.component = component;
      this.switchId = switchId;
    }

    /**
     * Builds the binding chosen by switchId. Dependencies come from other root providers, so one
     * call can run several cases in a chain. Every instance of this class is wrapped in
     * DoubleCheck, so each case normally runs once per root. The cast to T is unchecked; the id
     * passed to the constructor must match the field's declared type, or the caller gets a
     * ClassCastException when it uses the result.
     */
    @Override
    public T get() {
      // Short alias for the root; all cases read modules and providers through it.
      AppComponentImpl c = this.component;
      switch (this.switchId) {
        // sharePref. Trace: sharePref.get() reaches here, calls sharePrefName.get(), which runs
        // case 1 and returns the name, then builds FontLoader(ctx, name). The checkNotNull on the
        // name fails with "name" if case 1 ever yields null.
        case 0: {
          // sharePref
          DatabaseModule db = c.database;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          String name = c.sharePrefName.get();
          // A null database module fails here, on the first request for sharePref, not when the
          // root is constructed.
          Objects.requireNonNull(db);
          Intrinsics.checkNotNull(name, "name");
          return (T) new FontLoader(ctx, name);
        }
        // sharePrefName. Returns a fixed preference name; the module is only null-checked and
        // plays no other part in the result.
        case 1: {
          // sharePrefName
          Objects.requireNonNull(c.applicationModule);
          return (T) "AppSharePref";
        }
        // draftStore. Cases 2 to 6, 8, 9, 11, 26 and 31 share one shape: resolve the Context,
        // null-check the module, then construct the object from the context alone.
        case 2: {
          // draftStore
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new DraftStore(ctx);
        }
        case 3: {
          // collageFileStore
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new CollageFileStore(ctx);
        }
        case 4: {
          // colorRepository
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new ColorRepository(ctx);
        }
        case 5: {
          // gradientProvider
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new GradientProvider(ctx);
        }
        case 6: {
          // patternRepository
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new PatternRepository(ctx);
        }
        // collageStorageHolder. Reading collageFileStore here runs case 3 if nothing has requested
        // the store yet, so the holder wraps the same shared instance every other reader gets.
        case 7: {
          // collageStorageHolder
          ActivityRetainedModule module = c.activityRetainedModule;
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          // Kotlin's checkNotNull fails with the given name when the value is null. The same
          // guard, with different names, protects each object dependency below.
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new CollageStorageHolder(fileStore);
        }
        case 8: {
          // jsonCache
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new JsonCache(ctx);
        }
        case 9: {
          // screenSizeProvider
          AppModule module = c.appModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new ScreenSizeProvider(ctx);
        }
        // pipLayoutRepository. A first request builds a chain: case 11 for the loader, then case
        // 12 for the unlocker, which needs sharePref (case 0), which needs sharePrefName (case 1).
        // Four objects are created and cached before this one is returned.
        case 10: {
          // pipLayoutRepository
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          LocalPipLoader dataRetriever = c.localPipLoader.get();
          StickerUnlocker unlockManager = c.stickerUnlocker.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(dataRetriever, "dataRetriever");
          Intrinsics.checkNotNull(unlockManager, "unlockManager");
          return (T) new PipLayoutRepository(ctx, dataRetriever, unlockManager);
        }
        case 11: {
          // localPipLoader
          ContextModule module = c.dataModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new LocalPipLoader(ctx);
        }
        // stickerUnlocker. It reads sharePref, so this may trigger cases 0 and 1. Afterwards the
        // unlock holder, both repositories that need it and the sticker item view models share
        // this single instance.
        case 12: {
          // stickerUnlocker
          PreferencesModule module = c.preferencesModule;
          FontLoader sharePref = c.sharePref.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(sharePref, "sharePref");
          return (T) new StickerUnlocker(sharePref);
        }
        // Cases 13 to 15 each construct a resolver with no arguments after checking appModule.
        // Only their DoubleCheck wrappers make each resolver a single instance.
        case 13: {
          // admobAdsTypeResolver
          Objects.requireNonNull(c.appModule);
          return (T) new AdmobAdsTypeResolver();
        }
        case 14: {
          // backupAdsTypeResolver
          Objects.requireNonNull(c.appModule);
          return (T) new BackupAdsTypeResolver();
        }
        case 15: {
          // secondaryAdsTypeResolver
          Objects.requireNonNull(c.appModule);
          return (T) new SecondaryAdsTypeResolver();
        }
        // uriBuilder. The interface-typed field receives a FileUriFactory. It shares the cached
        // file store, so the URIs it builds refer to the same store the editors write to.
        case 16: {
          // uriBuilder
          AppModule module = c.appModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          CollageFileStore fileManager = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(fileManager, "fileManager");
          return (T) new FileUriFactory(ctx, fileManager);
        }
        case 17: {
          // dialogPresenter
          Objects.requireNonNull(c.appModule);
          return (T) new PremiumDialogPresenter();
        }
        // fingerprintKeys. Cases 18 to 21 return IdsModule static fields unchanged. requireNonNull
        // turns a null static into a NullPointerException with the given message at the first
        // request, instead of passing null on to DiViewModel.
        case 18: {
          // fingerprintKeys
          Objects.requireNonNull(c.appModule);
          IdsModule ids = IdsModule.INSTANCE;
          FingerprintKeys fk = IdsModule.fingerprintKeys;
          Objects.requireNonNull(fk, "Cannot return null from a non-@Nullable @Provides method");
          return (T) fk;
        }
        case 19: {
          // adIds
          Objects.requireNonNull(c.appModule);
          IdsModule ids = IdsModule.INSTANCE;
          AdIds ai = IdsModule.adIds;
          Objects.requireNonNull(ai, "Cannot return null from a non-@Nullable @Provides method");
          return (T) ai;
        }
        case 20: {
          // skuConfig
          Objects.requireNonNull(c.appModule);
          IdsModule ids = IdsModule.INSTANCE;
          SkuConfig sc = IdsModule.skuConfig;
          Objects.requireNonNull(sc, "Cannot return null from a non-@Nullable @Provides method");
          return (T) sc;
        }
        case 21: {
          // skuList
          Objects.requireNonNull(c.appModule);
          IdsModule ids = IdsModule.INSTANCE;
          SkuList sl = IdsModule.skuList;
          Objects.requireNonNull(sl, "Cannot return null from a non-@Nullable @Provides method");
          return (T) sl;
        }
        // adStyle. Builds from the shared AdsModule builder; the DoubleCheck wrapper keeps this
        // first result for every later request.
        case 22: {
          // adStyle
          Objects.requireNonNull(c.appModule);
          AdsModule ads = AdsModule.INSTANCE;
          return (T) AdsModule.adStyleBuilder.build();
        }
        // magicDrawRepository. Trace on a first request: stickerUnlocker (12, which pulls 0 and
        // 1), then collageFileStore (3), then magicDrawStore (24, which reuses the now-cached
        // sharePref and file store). Then the four arguments are checked and the repository is
        // built.
        case 23: {
          // magicDrawRepository
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          StickerUnlocker unlocker = c.stickerUnlocker.get();
          CollageFileStore fileStore = c.collageFileStore.get();
          MagicDrawStore drawStore = c.magicDrawStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(unlocker, "unlockManager");
          Intrinsics.checkNotNull(fileStore, "fileManager");
          Intrinsics.checkNotNull(drawStore, "dataRetriever");
          return (T) new MagicDrawRepository(ctx, unlocker, fileStore, drawStore);
        }
        // magicDrawStore. Built from sharePref and the file store; it is null-checked again by
        // name in case 23 before use.
        case 24: {
          // magicDrawStore
          ContextModule module = c.dataModule;
          FontLoader sharePref = c.sharePref.get();
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(sharePref, "sharePref");
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new MagicDrawStore(sharePref, fileStore);
        }
        // quoteRepository. Its only dependency is localQuoteLoader (case 26), which is built from
        // the context.
        case 25: {
          // quoteRepository
          SharedModule module = c.sharedModule;
          LocalQuoteLoader loader = c.localQuoteLoader.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(loader, "dataRetriever");
          return (T) new QuoteRepository(loader);
        }
        case 26: {
          // localQuoteLoader
          ContextModule module = c.dataModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new LocalQuoteLoader(ctx);
        }
        // stickerRepository. It needs stickerStore (28) and unlockHolder (29). Both of those read
        // the shared file store, sharePref and stickerUnlocker, so the repository sees the same
        // unlocker as the pip and magic draw repositories.
        case 27: {
          // stickerRepository
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          StickerStore store = c.stickerStore.get();
          UnlockHolder holder = c.unlockHolder.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(store, "dataRetriever");
          Intrinsics.checkNotNull(holder, "lockManager");
          return (T) new StickerRepository(ctx, store, holder);
        }
        case 28: {
          // stickerStore
          ContextModule module = c.dataModule;
          FontLoader sharePref = c.sharePref.get();
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(sharePref, "sharePref");
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new StickerStore(sharePref, fileStore);
        }
        // unlockHolder. It wraps the cached stickerUnlocker rather than a new one, so both refer
        // to the same object.
        case 29: {
          // unlockHolder
          PreferencesModule module = c.preferencesModule;
          StickerUnlocker unlocker = c.stickerUnlocker.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(unlocker, "unlockManager");
          return (T) new UnlockHolder(unlocker);
        }
        // fontRepository. Pulls localFontsCache (31), sharePref (0) and the file store (3),
        // checking each by name before construction.
        case 30: {
          // fontRepository
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          LocalFontsCache fontCache = c.localFontsCache.get();
          FontLoader sharePref = c.sharePref.get();
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(fontCache, "fontLocalDataRetriever");
          Intrinsics.checkNotNull(sharePref, "sharePref");
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new FontRepository(ctx, fontCache, sharePref, fileStore);
        }
        case 31: {
          // localFontsCache
          ContextModule module = c.dataModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          Objects.requireNonNull(module);
          return (T) new LocalFontsCache(ctx);
        }
        // fontManager. Requests fontRepository, so a first call here may also run cases 30, 31, 0,
        // 1 and 3. The text font view models later receive this manager together with that same
        // repository.
        case 32: {
          // fontManager
          PreferencesModule module = c.preferencesModule;
          FontRepository repository = c.fontRepository.get();
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(repository, "fontRepository");
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new FontManager(repository, fileStore);
        }
        // Cases 33 to 36 build single-instance helpers from the shared file store; cases 34 and 36
        // also take the context.
        case 33: {
          // cleanupFreeTempFileUseCase
          ActivityRetainedModule module = c.activityRetainedModule;
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new CleanupFreeTempFileUseCase(fileStore);
        }
        case 34: {
          // collagePreviewRenderer
          ActivityRetainedModule module = c.activityRetainedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new CollagePreviewRenderer(ctx, fileStore);
        }
        case 35: {
          // cacheHolder
          ActivityRetainedModule module = c.activityRetainedModule;
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(fileStore, "localFileManager");
          return (T) new CacheHolder(fileStore);
        }
        case 36: {
          // resourceHolder
          SharedModule module = c.sharedModule;
          Context ctx = ContextProvider.provideContext(c.appContextModule);
          CollageFileStore fileStore = c.collageFileStore.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNull(fileStore, "fileManager");
          return (T) new ResourceHolder(ctx, fileStore);
        }
        // Reached only if an ObjectProvider is created with an id outside 0 through 36; the
        // AssertionError carries that id.
        default:
          throw new AssertionError(this.switchId);
      }
    }
  }

  /**
   * Builder returned by componentBuilder(). It keeps only the root reference.
   */
  public static final class ComponentBuilder implements RetainedBuilder {

    public final AppComponentImpl component;

    public ComponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    /**
     * Every call creates a new ActivityRetainedComponentImpl, each with its own cached lifecycle
     * object.
     */
    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(this.component);
    }
  }

  /**
   * Retained-scope component. It keeps the root and a lazily created RetainedLifecycle, and
   * produces activity builders bound to both.
   */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    /**
     * Alias of this, passed to activity builders so activity components refer back to this
     * retained component.
     */
    public final ActivityRetainedComponentImpl selfRef = this;

    public final AppComponentImpl component;

    /**
     * Raw provider for this component's RetainedLifecycle. The DoubleCheck wrapper keeps one
     * lifecycle object per retained component.
     */
    public Provider singletonComponentProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl component) {
      this.component = component;
      this.singletonComponentProvider = DoubleCheck.provider(new ViewModelFactoryProvider<>());
    }

    /**
     * Returns the cached lifecycle object, creating it on the first call. The raw provider makes
     * the cast unchecked.
     */
    @Override
    public RetainedLifecycle singletonComponent() {
      return (RetainedLifecycle) this.singletonComponentProvider.get();
    }

    /**
     * Each call creates a new activity builder linked to the root and to this retained component.
     */
    @Override
    public ActivityBuilder builder() {
      return new ActivityCBuilderImpl(this.component, this.selfRef);
    }

    /**
     * Each get() creates a new RetainedLifecycleImpl; only the DoubleCheck wrapper around it
     * limits this to one per component.
     */
    public static final class ViewModelFactoryProvider<T> implements Provider<T> {

      @Override
      public T get() {
        return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
      }
    }
  }

  /**
   * View-model component. It holds one provider per injectable view model and DoubleCheck-cached
   * use cases. A use case is therefore shared among view models created from the same instance,
   * but each new ViewModelCImpl starts with fresh copies. Root singletons are read through the
   * root passed to SwitchingProvider.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {

    /**
     * The root's retained module, passed in by the builder. Each use-case branch null-checks it
     * before constructing.
     */
    public final ActivityRetainedModule activityRetainedModule;

    /**
     * View model providers like this one are not wrapped, so each get() constructs a new view
     * model.
     */
    public SwitchingProvider backgroundFeatureViewModel;

    public SwitchingProvider fensaNiaFeatureViewModel;

    public SwitchingProvider beautyViewModel;

    /**
     * Cached in this component. It is shared by BgBlurViewModel, ChangeImagesCollageUseCase, the
     * main_list MainListFeatureViewModel and SelectedPieceViewModel.
     */
    public Provider<CollageTempFileUseCase> collageTempFileUseCase;

    /**
     * One BlurRenderer per component, shared by the collage, free style and pip blur view models.
     */
    public Provider<BlurRenderer> blurRenderer;

    public SwitchingProvider bgBlurViewModel;

    public SwitchingProvider bgColorsViewModel;

    /**
     * Cached; read by BgFSBlurViewModel and ChangeImagesFreeStyleUseCase.
     */
    public Provider<FreeStyleTempFileUseCase> freeStyleTempFileUseCase;

    public SwitchingProvider bgFsBlurViewModel;

    public SwitchingProvider bgFsColorsViewModel;

    public SwitchingProvider bgFsGradientsViewModel;

    public SwitchingProvider bgFsPatternViewModel;

    public SwitchingProvider bgGradientsViewModel;

    /**
     * Cached; read by BgPIPBlurViewModel and ImagePipUseCase.
     */
    public Provider<PipTempFileUseCase> pipTempFileUseCase;

    public SwitchingProvider bgPipBlurViewModel;

    public SwitchingProvider bgPipColorsViewModel;

    public SwitchingProvider bgPipPatternViewModel;

    public SwitchingProvider bgPatternViewModel;

    public SwitchingProvider bgPipGradientsViewModel;

    public SwitchingProvider borderFeatureViewModel;

    /**
     * First link of the collage chain: bitmap feeds drawable, drawable feeds piece data, and piece
     * data feeds the image-change use case.
     */
    public Provider<CollageBitmapUseCase> collageBitmapUseCase;

    /**
     * Cached; used by PieceDataUseCase and directly by SelectedPieceViewModel, so both share one
     * drawable use case.
     */
    public Provider<CollageDrawableUseCase> collageDrawableUseCase;

    public Provider<PieceDataUseCase> pieceDataUseCase;

    public Provider<ChangeImagesCollageUseCase> changeImagesCollageUseCase;

    /**
     * Shared by CollageViewModel and FreeStyleViewModel within this component.
     */
    public Provider<CollageSizeUseCase> collageSizeUseCase;

    /**
     * Shared within this component by CollageViewModel, FreeStyleViewModel and PipViewModel.
     */
    public Provider<CollageBackgroundUseCase> collageBackgroundUseCase;

    public Provider<CopyToCacheUseCase> copyToCacheUseCase;

    public SwitchingProvider collageViewModel;

    public SwitchingProvider detailPipCategoryFeatureViewModel;

    public SwitchingProvider diViewModel;

    public SwitchingProvider drawColorViewModel;

    public SwitchingProvider drawMagicViewModel;

    public SwitchingProvider drawNeonViewModel;

    public SwitchingProvider editTextViewModel;

    public SwitchingProvider freeStyleRatioFeatureViewModel;

    public SwitchingProvider freeStyleStickerFeatureViewModel;

    public SwitchingProvider freeStyleTextColorsViewModel;

    public SwitchingProvider freeStyleTextFontsViewModel;

    public Provider<ChangeImagesFreeStyleUseCase> changeImagesFreeStyleUseCase;

    public Provider<SaveFreeStyleUseCase> saveFreeStyleUseCase;

    public SwitchingProvider freeStyleViewModel;

    public SwitchingProvider homeViewModel;

    public SwitchingProvider layoutFeatureViewModel;

    public SwitchingProvider mainFreeStyleListFeatureViewModel;

    /**
     * Provider for the MainListFeatureViewModel from the empty package (id 44).
     * mainListFeatureViewModel below is a different class with the same simple name, from the
     * main_list package (id 45).
     */
    public SwitchingProvider emptyMainListFeatureViewModel;

    public SwitchingProvider mainListFeatureViewModel;

    public SwitchingProvider mainViewModel;

    public SwitchingProvider pickImageViewModel;

    public SwitchingProvider pipCategoryFeatureViewModel;

    public SwitchingProvider pipLayoutFeatureViewModel;

    public SwitchingProvider pipListFeatureViewModel;

    public SwitchingProvider pipStickerFeatureViewModel;

    public SwitchingProvider pipTextColorsViewModel;

    public SwitchingProvider pipTextFontsViewModel;

    /**
     * The three pip use cases below (ids 55 to 57) are cached and read together by PipViewModel.
     */
    public Provider<ImageStorage> imageStorage;

    public Provider<ImagePipUseCase> imagePipUseCase;

    public Provider<ImageCopier> imageCopier;

    public SwitchingProvider pipViewModel;

    public SwitchingProvider premiumViewModel;

    public SwitchingProvider previewImagesViewModel;

    public SwitchingProvider projectViewModel;

    public SwitchingProvider rateDialogViewModel;

    public SwitchingProvider ratioFeatureViewModel;

    public SwitchingProvider saveResultViewModel;

    public SwitchingProvider selectLanguageViewModel;

    public SwitchingProvider selectLayoutViewModel;

    public SwitchingProvider selectedFreeStyleViewModel;

    public SwitchingProvider selectedPieceViewModel;

    public SwitchingProvider splashViewModel;

    public SwitchingProvider stickerFeatureViewModel;

    /**
     * Cached; read by all three sticker item view models, so within one component they share it.
     */
    public Provider<GetStickerImageUseCase> getStickerImageUseCase;

    public SwitchingProvider collageStickerItemViewModel;

    public SwitchingProvider freeStyleStickerItemViewModel;

    public SwitchingProvider pipStickerItemViewModel;

    public SwitchingProvider textColorsViewModel;

    public SwitchingProvider textFeatureViewModel;

    public SwitchingProvider textFontsViewModel;

    /**
     * Creates providers for ids 0 through 76, each used exactly once. Use cases are wrapped in
     * DoubleCheck and assigned before the view models that read them; view model providers are
     * left unwrapped.
     */
    public ViewModelCImpl(
        AppComponentImpl component,
        ActivityRetainedComponentImpl retainedComponent,
        ActivityRetainedModule activityRetainedModule) {
      this.activityRetainedModule = activityRetainedModule;
      this.backgroundFeatureViewModel = new SwitchingProvider<>(component, this, 0);
      this.fensaNiaFeatureViewModel = new SwitchingProvider<>(component, this, 1);
      this.beautyViewModel = new SwitchingProvider<>(component, this, 2);
      // Ids follow the switch in SwitchingProvider.get(), not field order. This use case is id 4,
      // while bgBlurViewModel, which needs it, is id 3 and is assigned afterwards.
      this.collageTempFileUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 4));
      this.blurRenderer = DoubleCheck.provider(new SwitchingProvider<>(component, this, 5));
      this.bgBlurViewModel = new SwitchingProvider<>(component, this, 3);
      this.bgColorsViewModel = new SwitchingProvider<>(component, this, 6);
      this.freeStyleTempFileUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 8));
      this.bgFsBlurViewModel = new SwitchingProvider<>(component, this, 7);
      this.bgFsColorsViewModel = new SwitchingProvider<>(component, this, 9);
      this.bgFsGradientsViewModel = new SwitchingProvider<>(component, this, 10);
      this.bgFsPatternViewModel = new SwitchingProvider<>(component, this, 11);
      this.bgGradientsViewModel = new SwitchingProvider<>(component, this, 12);
      this.pipTempFileUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 14));
      this.bgPipBlurViewModel = new SwitchingProvider<>(component, this, 13);
      this.bgPipColorsViewModel = new SwitchingProvider<>(component, this, 15);
      this.bgPipPatternViewModel = new SwitchingProvider<>(component, this, 16);
      this.bgPatternViewModel = new SwitchingProvider<>(component, this, 17);
      this.bgPipGradientsViewModel = new SwitchingProvider<>(component, this, 18);
      this.borderFeatureViewModel = new SwitchingProvider<>(component, this, 19);
      // Assigned in dependency order 24, 23, 22, 21: the bitmap use case feeds the drawable one,
      // that feeds piece data, and piece data plus the temp-file use case feed the image-change
      // use case.
      this.collageBitmapUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 24));
      this.collageDrawableUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 23));
      this.pieceDataUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 22));
      this.changeImagesCollageUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 21));
      this.collageSizeUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 25));
      this.collageBackgroundUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 26));
      this.copyToCacheUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 27));
      this.collageViewModel = new SwitchingProvider<>(component, this, 20);
      this.detailPipCategoryFeatureViewModel = new SwitchingProvider<>(component, this, 28);
      this.diViewModel = new SwitchingProvider<>(component, this, 29);
      this.drawColorViewModel = new SwitchingProvider<>(component, this, 30);
      this.drawMagicViewModel = new SwitchingProvider<>(component, this, 31);
      this.drawNeonViewModel = new SwitchingProvider<>(component, this, 32);
      this.editTextViewModel = new SwitchingProvider<>(component, this, 33);
      this.freeStyleRatioFeatureViewModel = new SwitchingProvider<>(component, this, 34);
      this.freeStyleStickerFeatureViewModel = new SwitchingProvider<>(component, this, 35);
      this.freeStyleTextColorsViewModel = new SwitchingProvider<>(component, this, 36);
      this.freeStyleTextFontsViewModel = new SwitchingProvider<>(component, this, 37);
      this.changeImagesFreeStyleUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 39));
      this.saveFreeStyleUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 40));
      this.freeStyleViewModel = new SwitchingProvider<>(component, this, 38);
      this.homeViewModel = new SwitchingProvider<>(component, this, 41);
      this.layoutFeatureViewModel = new SwitchingProvider<>(component, this, 42);
      this.mainFreeStyleListFeatureViewModel = new SwitchingProvider<>(component, this, 43);
      this.emptyMainListFeatureViewModel = new SwitchingProvider<>(component, this, 44);
      this.mainListFeatureViewModel = new SwitchingProvider<>(component, this, 45);
      this.mainViewModel = new SwitchingProvider<>(component, this, 46);
      this.pickImageViewModel = new SwitchingProvider<>(component, this, 47);
      this.pipCategoryFeatureViewModel = new SwitchingProvider<>(component, this, 48);
      this.pipLayoutFeatureViewModel = new SwitchingProvider<>(component, this, 49);
      this.pipListFeatureViewModel = new SwitchingProvider<>(component, this, 50);
      this.pipStickerFeatureViewModel = new SwitchingProvider<>(component, this, 51);
      this.pipTextColorsViewModel = new SwitchingProvider<>(component, this, 52);
      this.pipTextFontsViewModel = new SwitchingProvider<>(component, this, 53);
      this.imageStorage = DoubleCheck.provider(new SwitchingProvider<>(component, this, 55));
      this.imagePipUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 56));
      this.imageCopier = DoubleCheck.provider(new SwitchingProvider<>(component, this, 57));
      this.pipViewModel = new SwitchingProvider<>(component, this, 54);
      this.premiumViewModel = new SwitchingProvider<>(component, this, 58);
      this.previewImagesViewModel = new SwitchingProvider<>(component, this, 59);
      this.projectViewModel = new SwitchingProvider<>(component, this, 60);
      this.rateDialogViewModel = new SwitchingProvider<>(component, this, 61);
      this.ratioFeatureViewModel = new SwitchingProvider<>(component, this, 62);
      this.saveResultViewModel = new SwitchingProvider<>(component, this, 63);
      this.selectLanguageViewModel = new SwitchingProvider<>(component, this, 64);
      this.selectLayoutViewModel = new SwitchingProvider<>(component, this, 65);
      this.selectedFreeStyleViewModel = new SwitchingProvider<>(component, this, 66);
      this.selectedPieceViewModel = new SwitchingProvider<>(component, this, 67);
      this.splashViewModel = new SwitchingProvider<>(component, this, 68);
      this.stickerFeatureViewModel = new SwitchingProvider<>(component, this, 69);
      this.getStickerImageUseCase = DoubleCheck.provider(new SwitchingProvider<>(component, this, 71));
      this.collageStickerItemViewModel = new SwitchingProvider<>(component, this, 70);
      this.freeStyleStickerItemViewModel = new SwitchingProvider<>(component, this, 72);
      this.pipStickerItemViewModel = new SwitchingProvider<>(component, this, 73);
      this.textColorsViewModel = new SwitchingProvider<>(component, this, 74);
      this.textFeatureViewModel = new SwitchingProvider<>(component, this, 75);
      this.textFontsViewModel = new SwitchingProvider<>(component, this, 76);
    }

    /**
     * Maps each view model's fully qualified class name to its provider; there are 60 entries,
     * matching the capacity passed to newMapBuilder. Providers are stored, not called, so building
     * the map constructs no view model. The keys must equal, character for character, the names in
     * ActivityCImpl's list. A view model added to one place and not the other, or spelled
     * differently, cannot be created through this component.
     */
    @Override
    public Map<String, Provider<ViewModel>> viewModelProviders() {
      MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(60);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFeatureViewModel",
          this.backgroundFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.FensaNiaFeatureViewModel",
          this.fensaNiaFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.beauty.BeautyViewModel", this.beautyViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurViewModel",
          this.bgBlurViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.colors.BgColorsViewModel",
          this.bgColorsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurViewModel",
          this.bgFsBlurViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors.BgFSColorsViewModel",
          this.bgFsColorsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient.BgFSGradientsViewModel",
          this.bgFsGradientsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternViewModel",
          this.bgFsPatternViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient.BgGradientsViewModel",
          this.bgGradientsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurViewModel",
          this.bgPipBlurViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsViewModel",
          this.bgPipColorsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern.BgPIPPatternViewModel",
          this.bgPipPatternViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern.BgPatternViewModel",
          this.bgPatternViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients.BgPipGradientsViewModel",
          this.bgPipGradientsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.border.BorderFeatureViewModel",
          this.borderFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel", this.collageViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureViewModel",
          this.detailPipCategoryFeatureViewModel);
      mapBuilder.put("com.albevio.piceditor.photoeffect.ui.editor.DiViewModel", this.diViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil.DrawColorViewModel",
          this.drawColorViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.magic.DrawMagicViewModel",
          this.drawMagicViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.neon.DrawNeonViewModel",
          this.drawNeonViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.edit.EditTextViewModel", this.editTextViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio.FreeStyleRatioFeatureViewModel",
          this.freeStyleRatioFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.FreeStyleStickerFeatureViewModel",
          this.freeStyleStickerFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsViewModel",
          this.freeStyleTextColorsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel",
          this.freeStyleTextFontsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel", this.freeStyleViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.home.HomeViewModel", this.homeViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureViewModel",
          this.layoutFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list.MainFreeStyleListFeatureViewModel",
          this.mainFreeStyleListFeatureViewModel);
      // Two keys share the simple name MainListFeatureViewModel. The package in the key decides
      // whether provider 44 (empty package) or 45 (main_list package) is used.
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.empty.MainListFeatureViewModel",
          this.emptyMainListFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureViewModel",
          this.mainListFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.MainViewModel", this.mainViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageViewModel", this.pickImageViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureViewModel",
          this.pipCategoryFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureViewModel",
          this.pipLayoutFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list.PipListFeatureViewModel",
          this.pipListFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureViewModel",
          this.pipStickerFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsViewModel",
          this.pipTextColorsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel",
          this.pipTextFontsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel", this.pipViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.premium.PremiumViewModel", this.premiumViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesViewModel",
          this.previewImagesViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.project.ProjectViewModel", this.projectViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.rate.RateDialogViewModel", this.rateDialogViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio.RatioFeatureViewModel",
          this.ratioFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.result.save.SaveResultViewModel",
          this.saveResultViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageViewModel",
          this.selectLanguageViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutViewModel",
          this.selectLayoutViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleViewModel",
          this.selectedFreeStyleViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceViewModel",
          this.selectedPieceViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.splash.SplashViewModel", this.splashViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureViewModel",
          this.stickerFeatureViewModel);
      // Three StickerItemViewModel classes from three packages each get their own key and provider
      // (70, 72, 73). All three are built from the same kinds of dependencies.
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.item.StickerItemViewModel",
          this.collageStickerItemViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.item.StickerItemViewModel",
          this.freeStyleStickerItemViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item.StickerItemViewModel",
          this.pipStickerItemViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsViewModel",
          this.textColorsViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureViewModel",
          this.textFeatureViewModel);
      mapBuilder.put("com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsViewModel",
          this.textFontsViewModel);
      return mapBuilder.build();
    }

    // Creates view models and their view-model-scoped use cases, selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {

      /**
       * Root used to reach application-wide singletons.
       */
      public final AppComponentImpl component;

      /**
       * The owning view-model component. Its cached use cases are read through this reference, so
       * view models from the same component share them.
       */
      public final ViewModelCImpl viewModelComponent;

      /**
       * Selects the case: 0 through 76 are handled, and anything else throws AssertionError.
       */
      public final int switchId;

      public SwitchingProvider(AppComponentImpl component, ViewModelCImpl viewModelComponent, int switchId) {
        this.component = component;
        this.viewModelComponent = viewModelComponent;
        this.switchId = switchId;
      }

      /**
       * Builds the object for switchId. View model cases create a new instance each time. Use-case
       * cases run only through their DoubleCheck wrappers, and view models reach them through vm
       * fields, so each use case is built once per component and reused. The unchecked cast relies
       * on the id matching the declared field type.
       */
      @Override
      public T get() {
        AppComponentImpl c = this.component;
        ViewModelCImpl vm = this.viewModelComponent;
        switch (this.switchId) {
          // Cases 0 and 1 need only the Application; case 2 takes no arguments at all.
          case 0: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            return (T) new BackgroundFeatureViewModel(application);
          }
          case 1: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            return (T) new FensaNiaFeatureViewModel(application);
          }
          case 2:
            return (T) new BeautyViewModel();
          // First call trace: draftStore and collageFileStore come from the root (cases 2 and 3
          // there). vm.collageTempFileUseCase runs case 4 and vm.blurRenderer runs case 5, both
          // cached in this component. A second BgBlurViewModel from the same component reuses all
          // four objects.
          case 3: {
            DraftStore draftStore = c.draftStore.get();
            CollageFileStore fileStore = c.collageFileStore.get();
            CollageTempFileUseCase tempFileUseCase = vm.collageTempFileUseCase.get();
            BlurRenderer blurRenderer = vm.blurRenderer.get();
            return (T) new BgBlurViewModel(draftStore, fileStore, tempFileUseCase, blurRenderer);
          }
          // Use-case case. It checks the retained module and the file store, then builds from the
          // context; the result is cached by the wrapper on its field.
          case 4: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(fileStore, "localFileManager");
            return (T) new CollageTempFileUseCase(ctx, fileStore);
          }
          case 5: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            Objects.requireNonNull(module);
            return (T) new BlurRenderer(ctx);
          }
          case 6: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new BgColorsViewModel(colorRepository);
          }
          case 7: {
            DraftStore draftStore = c.draftStore.get();
            CollageFileStore fileStore = c.collageFileStore.get();
            FreeStyleTempFileUseCase tempFileUseCase = vm.freeStyleTempFileUseCase.get();
            BlurRenderer blurRenderer = vm.blurRenderer.get();
            return (T) new BgFSBlurViewModel(draftStore, fileStore, tempFileUseCase, blurRenderer);
          }
          case 8: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(fileStore, "localFileManager");
            return (T) new FreeStyleTempFileUseCase(ctx, fileStore);
          }
          case 9: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new BgFSColorsViewModel(colorRepository);
          }
          case 10: {
            GradientProvider gradientProvider = c.gradientProvider.get();
            return (T) new BgFSGradientsViewModel(gradientProvider);
          }
          case 11: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            PatternRepository patternRepository = c.patternRepository.get();
            return (T) new BgFSPatternViewModel(application, patternRepository);
          }
          // Unlike the free style and pip gradient view models, which take only the gradient
          // provider, this one also takes the color repository.
          case 12: {
            ColorRepository colorRepository = c.colorRepository.get();
            GradientProvider gradientProvider = c.gradientProvider.get();
            return (T) new BgGradientsViewModel(colorRepository, gradientProvider);
          }
          case 13: {
            DraftStore draftStore = c.draftStore.get();
            CollageFileStore fileStore = c.collageFileStore.get();
            PipTempFileUseCase tempFileUseCase = vm.pipTempFileUseCase.get();
            BlurRenderer blurRenderer = vm.blurRenderer.get();
            return (T) new BgPIPBlurViewModel(draftStore, fileStore, tempFileUseCase, blurRenderer);
          }
          case 14: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(fileStore, "localFileManager");
            return (T) new PipTempFileUseCase(ctx, fileStore);
          }
          case 15: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new BgPIPColorsViewModel(colorRepository);
          }
          case 16: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            PatternRepository patternRepository = c.patternRepository.get();
            return (T) new BgPIPPatternViewModel(application, patternRepository);
          }
          case 17: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            PatternRepository patternRepository = c.patternRepository.get();
            return (T) new BgPatternViewModel(application, patternRepository);
          }
          case 18: {
            GradientProvider gradientProvider = c.gradientProvider.get();
            return (T) new BgPipGradientsViewModel(gradientProvider);
          }
          case 19: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new BorderFeatureViewModel(colorRepository);
          }
          // CollageViewModel. A first call asks for changeImagesCollageUseCase (21), which asks
          // for collageTempFileUseCase (4) and pieceDataUseCase (22). Case 22 asks for the
          // drawable use case (23), which asks for the bitmap use case (24). The size (25),
          // background (26) and copy-to-cache (27) use cases follow, then the root's storage
          // holder and screen size provider.
          case 20: {
            CollageStorageHolder storageHolder = c.collageStorageHolder.get();
            ChangeImagesCollageUseCase changeImagesUseCase = vm.changeImagesCollageUseCase.get();
            CollageSizeUseCase sizeUseCase = vm.collageSizeUseCase.get();
            CollageBackgroundUseCase backgroundUseCase = vm.collageBackgroundUseCase.get();
            CopyToCacheUseCase copyToCacheUseCase = vm.copyToCacheUseCase.get();
            ScreenSizeProvider screenSizeProvider = c.screenSizeProvider.get();
            return (T) new CollageViewModel(storageHolder, changeImagesUseCase, sizeUseCase, backgroundUseCase,
                copyToCacheUseCase, screenSizeProvider);
          }
          // Three cached dependencies are checked by name. A null from any of them fails here,
          // before the use case is built.
          case 21: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            CollageTempFileUseCase tempFileUseCase = vm.collageTempFileUseCase.get();
            PieceDataUseCase pieceDataUseCase = vm.pieceDataUseCase.get();
            JsonCache collageRepository = c.jsonCache.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(tempFileUseCase, "getCollageTempFileUseCase");
            Intrinsics.checkNotNull(pieceDataUseCase, "getPieceDataUseCase");
            Intrinsics.checkNotNull(collageRepository, "collageRepository");
            return (T) new ChangeImagesCollageUseCase(tempFileUseCase, pieceDataUseCase, collageRepository);
          }
          case 22: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            CollageDrawableUseCase drawableUseCase = vm.collageDrawableUseCase.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(drawableUseCase, "getCollageDrawableUseCase");
            return (T) new PieceDataUseCase(drawableUseCase);
          }
          case 23: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageBitmapUseCase bitmapUseCase = vm.collageBitmapUseCase.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(bitmapUseCase, "getCollageBitmapUseCase");
            return (T) new CollageDrawableUseCase(ctx, bitmapUseCase);
          }
          case 24: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            Objects.requireNonNull(module);
            return (T) new CollageBitmapUseCase(ctx);
          }
          case 25: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            Objects.requireNonNull(module);
            return (T) new CollageSizeUseCase(ctx);
          }
          case 26: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            Objects.requireNonNull(module);
            return (T) new CollageBackgroundUseCase(ctx);
          }
          case 27: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(fileStore, "localFileManager");
            return (T) new CopyToCacheUseCase(ctx, fileStore);
          }
          case 28: {
            PipLayoutRepository pipLayoutRepository = c.pipLayoutRepository.get();
            return (T) new DetailPipCategoryFeatureViewModel(pipLayoutRepository);
          }
          // DiViewModel. Two BannerSpec objects are built fresh for every view model. The standard
          // one uses type 1 and the "banner_config" key; the collapsible one uses type 4 and
          // "collapsible_editor_config". Each takes its color scheme from a separate build() of
          // the shared AdsModule.bannerStyleBuilder. The remaining arguments are cached root
          // singletons.
          case 29: {
            TaskFactory<AdNetwork> admobResolver = c.admobAdsTypeResolver.get();
            TaskFactory<AdNetwork> backupResolver = c.backupAdsTypeResolver.get();
            TaskFactory<AdNetwork> secondaryResolver = c.secondaryAdsTypeResolver.get();
            Objects.requireNonNull(c.appModule);
            BannerSpec bannerSpec = new BannerSpec();
            IdsModule ids = IdsModule.INSTANCE;
            // Reads the IdsModule static directly, not through the cached fingerprintKeys
            // provider, so the null check from case 18 in the root does not apply to this value.
            bannerSpec.setKeys(IdsModule.fingerprintKeys);
            bannerSpec.setType(1);
            AdsModule ads = AdsModule.INSTANCE;
            BannerStyle.Builder styleBuilder = AdsModule.bannerStyleBuilder;
            bannerSpec.setColorScheme(styleBuilder.build().getColorScheme());
            bannerSpec.setConfigKey("banner_config");
            Objects.requireNonNull(c.appModule);
            BannerSpec collapsibleSpec = new BannerSpec();
            // Keys for the collapsible banner come from a separate static field, collapsibleKeys.
            collapsibleSpec.setKeys(IdsModule.collapsibleKeys);
            collapsibleSpec.setType(4);
            collapsibleSpec.setColorScheme(styleBuilder.build().getColorScheme());
            collapsibleSpec.setConfigKey("collapsible_editor_config");
            // These seven values come from root DoubleCheck providers, so every DiViewModel
            // receives the same instances.
            UriBuilder uriBuilder = c.uriBuilder.get();
            DialogPresenter dialogPresenter = c.dialogPresenter.get();
            FingerprintKeys fingerprintKeys = c.fingerprintKeys.get();
            AdIds adIds = c.adIds.get();
            SkuConfig skuConfig = c.skuConfig.get();
            SkuList skuList = c.skuList.get();
            AdStyle adStyle = c.adStyle.get();
            return (T) new DiViewModel(admobResolver, backupResolver, secondaryResolver, bannerSpec, collapsibleSpec,
                uriBuilder, dialogPresenter, fingerprintKeys, adIds, skuConfig, skuList, adStyle);
          }
          case 30: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new DrawColorViewModel(colorRepository);
          }
          case 31: {
            MagicDrawRepository magicDrawRepository = c.magicDrawRepository.get();
            return (T) new DrawMagicViewModel(magicDrawRepository);
          }
          case 32:
            return (T) new DrawNeonViewModel();
          case 33: {
            QuoteRepository quoteRepository = c.quoteRepository.get();
            return (T) new EditTextViewModel(quoteRepository);
          }
          case 34:
            return (T) new FreeStyleRatioFeatureViewModel();
          case 35: {
            StickerRepository stickerRepository = c.stickerRepository.get();
            return (T) new FreeStyleStickerFeatureViewModel(stickerRepository);
          }
          case 36: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new FreeStyleTextColorsViewModel(colorRepository);
          }
          case 37: {
            FontRepository fontRepository = c.fontRepository.get();
            FontManager fontManager = c.fontManager.get();
            return (T) new FreeStyleTextFontsViewModel(fontRepository, fontManager);
          }
          // FreeStyleViewModel. Its background and size use cases are the same cached objects a
          // CollageViewModel from this component would receive. Cleanup and screen size come from
          // the root.
          case 38: {
            CollageBackgroundUseCase backgroundUseCase = vm.collageBackgroundUseCase.get();
            CleanupFreeTempFileUseCase cleanupUseCase = c.cleanupFreeTempFileUseCase.get();
            ChangeImagesFreeStyleUseCase changeImagesUseCase = vm.changeImagesFreeStyleUseCase.get();
            CollageSizeUseCase sizeUseCase = vm.collageSizeUseCase.get();
            SaveFreeStyleUseCase saveUseCase = vm.saveFreeStyleUseCase.get();
            ScreenSizeProvider screenSizeProvider = c.screenSizeProvider.get();
            return (T) new FreeStyleViewModel(backgroundUseCase, cleanupUseCase, changeImagesUseCase, sizeUseCase,
                saveUseCase, screenSizeProvider);
          }
          // Cached; shared by FreeStyleViewModel and SelectedFreeStyleViewModel within this
          // component.
          case 39: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            FreeStyleTempFileUseCase tempFileUseCase = vm.freeStyleTempFileUseCase.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(tempFileUseCase, "getFreeStyleTempFileUseCase");
            return (T) new ChangeImagesFreeStyleUseCase(ctx, tempFileUseCase);
          }
          case 40: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(fileStore, "localFileManager");
            return (T) new SaveFreeStyleUseCase(ctx, fileStore);
          }
          case 41: {
            PipLayoutRepository pipLayoutRepository = c.pipLayoutRepository.get();
            return (T) new HomeViewModel(pipLayoutRepository);
          }
          case 42: {
            CollagePreviewRenderer previewRenderer = c.collagePreviewRenderer.get();
            JsonCache collageRepository = c.jsonCache.get();
            return (T) new LayoutFeatureViewModel(previewRenderer, collageRepository);
          }
          case 43:
            return (T) new MainFreeStyleListFeatureViewModel();
          case 44:
            return (T) new MainListFeatureViewModel();
          // Uses the fully qualified name because the imported MainListFeatureViewModel is the
          // class from the empty package, built in case 44.
          case 45: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            CollageTempFileUseCase tempFileUseCase = vm.collageTempFileUseCase.get();
            return (T) new com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureViewModel(
                application, fileStore, tempFileUseCase);
          }
          case 46: {
            FontLoader sharePref = c.sharePref.get();
            return (T) new MainViewModel(sharePref);
          }
          case 47: {
            DraftStore draftStore = c.draftStore.get();
            return (T) new PickImageViewModel(draftStore);
          }
          case 48: {
            PipLayoutRepository pipLayoutRepository = c.pipLayoutRepository.get();
            return (T) new PipCategoryFeatureViewModel(pipLayoutRepository);
          }
          case 49: {
            PipLayoutRepository pipLayoutRepository = c.pipLayoutRepository.get();
            return (T) new PipLayoutFeatureViewModel(pipLayoutRepository);
          }
          case 50:
            return (T) new PipListFeatureViewModel();
          case 51: {
            StickerRepository stickerRepository = c.stickerRepository.get();
            return (T) new PipStickerFeatureViewModel(stickerRepository);
          }
          case 52: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new PipTextColorsViewModel(colorRepository);
          }
          case 53: {
            FontRepository fontRepository = c.fontRepository.get();
            FontManager fontManager = c.fontManager.get();
            return (T) new PipTextFontsViewModel(fontRepository, fontManager);
          }
          // PipViewModel. The storage, pip and copier use cases are cached in this component; the
          // cache holder is a root singleton.
          case 54: {
            CollageBackgroundUseCase backgroundUseCase = vm.collageBackgroundUseCase.get();
            ImageStorage imageStorage = vm.imageStorage.get();
            CacheHolder cacheHolder = c.cacheHolder.get();
            ImagePipUseCase imagePipUseCase = vm.imagePipUseCase.get();
            ImageCopier imageCopier = vm.imageCopier.get();
            return (T) new PipViewModel(backgroundUseCase, imageStorage, cacheHolder, imagePipUseCase, imageCopier);
          }
          case 55: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(fileStore, "localFileManager");
            return (T) new ImageStorage(ctx, fileStore);
          }
          case 56: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            PipTempFileUseCase tempFileUseCase = vm.pipTempFileUseCase.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(tempFileUseCase, "getPipTempFileUseCase");
            return (T) new ImagePipUseCase(ctx, tempFileUseCase);
          }
          case 57: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            ScreenSizeProvider maxSizeHelper = c.screenSizeProvider.get();
            Objects.requireNonNull(module);
            Intrinsics.checkNotNull(maxSizeHelper, "maxSizeHelper");
            return (T) new ImageCopier(ctx, c.collageFileStore.get());
          }
          case 58:
            return (T) new PremiumViewModel();
          case 59: {
            CollageFileStore fileStore = c.collageFileStore.get();
            return (T) new PreviewImagesViewModel(fileStore);
          }
          // ProjectViewModel takes the Application and the root's cached ResourceHolder.
          case 60: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            ResourceHolder resourceHolder = c.resourceHolder.get();
            return (T) new ProjectViewModel(application, resourceHolder);
          }
          case 61: {
            FontLoader sharePref = c.sharePref.get();
            return (T) new RateDialogViewModel(sharePref);
          }
          case 62:
            return (T) new RatioFeatureViewModel();
          case 63: {
            FontLoader sharePref = c.sharePref.get();
            return (T) new SaveResultViewModel(sharePref);
          }
          case 64: {
            FontLoader sharePref = c.sharePref.get();
            return (T) new SelectLanguageViewModel(sharePref);
          }
          case 65: {
            CollagePreviewRenderer previewRenderer = c.collagePreviewRenderer.get();
            JsonCache collageRepository = c.jsonCache.get();
            return (T) new SelectLayoutViewModel(previewRenderer, collageRepository);
          }
          case 66: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            ChangeImagesFreeStyleUseCase changeImagesUseCase = vm.changeImagesFreeStyleUseCase.get();
            return (T) new SelectedFreeStyleViewModel(application, fileStore, changeImagesUseCase);
          }
          // SelectedPieceViewModel shares the temp-file and drawable use cases with the collage
          // chain built for CollageViewModel in the same component.
          case 67: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            CollageFileStore fileStore = c.collageFileStore.get();
            CollageTempFileUseCase tempFileUseCase = vm.collageTempFileUseCase.get();
            CollageDrawableUseCase drawableUseCase = vm.collageDrawableUseCase.get();
            return (T) new SelectedPieceViewModel(application, fileStore, tempFileUseCase, drawableUseCase);
          }
          case 68: {
            FontLoader sharePref = c.sharePref.get();
            return (T) new SplashViewModel(sharePref);
          }
          case 69: {
            StickerRepository stickerRepository = c.stickerRepository.get();
            return (T) new StickerFeatureViewModel(stickerRepository);
          }
          // Collage sticker item view model. It takes the same root StickerUnlocker and file store
          // as the free style (72) and pip (73) variants, plus this component's cached sticker
          // image use case.
          case 70: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            StickerRepository stickerRepository = c.stickerRepository.get();
            GetStickerImageUseCase stickerImageUseCase = vm.getStickerImageUseCase.get();
            StickerUnlocker unlocker = c.stickerUnlocker.get();
            CollageFileStore fileStore = c.collageFileStore.get();
            return (T) new StickerItemViewModel(application, stickerRepository, stickerImageUseCase, unlocker,
                fileStore);
          }
          case 71: {
            ActivityRetainedModule module = vm.activityRetainedModule;
            Context ctx = ContextProvider.provideContext(c.appContextModule);
            Objects.requireNonNull(module);
            return (T) new GetStickerImageUseCase(ctx);
          }
          case 72: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            StickerRepository stickerRepository = c.stickerRepository.get();
            GetStickerImageUseCase stickerImageUseCase = vm.getStickerImageUseCase.get();
            StickerUnlocker unlocker = c.stickerUnlocker.get();
            CollageFileStore fileStore = c.collageFileStore.get();
            return (T) new com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.item.StickerItemViewModel(
                application, stickerRepository, stickerImageUseCase, unlocker, fileStore);
          }
          case 73: {
            Application application = ApplicationProvider.provideApplication(c.appContextModule);
            StickerRepository stickerRepository = c.stickerRepository.get();
            GetStickerImageUseCase stickerImageUseCase = vm.getStickerImageUseCase.get();
            StickerUnlocker unlocker = c.stickerUnlocker.get();
            CollageFileStore fileStore = c.collageFileStore.get();
            return (T) new com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item.StickerItemViewModel(
                application, stickerRepository, stickerImageUseCase, unlocker, fileStore);
          }
          case 74: {
            ColorRepository colorRepository = c.colorRepository.get();
            return (T) new TextColorsViewModel(colorRepository);
          }
          case 75:
            return (T) new TextFeatureViewModel();
          case 76: {
            FontRepository fontRepository = c.fontRepository.get();
            FontManager fontManager = c.fontManager.get();
            return (T) new TextFontsViewModel(fontRepository, fontManager);
          }
          // Reached only for an id outside 0 through 76; the AssertionError carries that id.
          default:
            throw new AssertionError(this.switchId);
        }
      }
    }
  }

  /**
   * Activity-level component. It creates the view model factory from the root's Application and
   * the list of injectable names, and it performs IntroActivity's field injection. The other
   * activity inject methods have empty bodies.
   */
  public static final class ActivityCImpl extends ActivityComponentBase implements IntroInjection {

    public final ActivityCImpl selfRef = this;

    public final AppComponentImpl component;

    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityCImpl(AppComponentImpl component, ActivityRetainedComponentImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Builds a new name list, set and ViewModelComponentBuilder on every call. The factory
     * receives the set of names and uses the builder to create view-model components. Each
     * component is a new ViewModelCImpl whose providers are looked up by those same names in
     * viewModelProviders().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = ApplicationProvider.provideApplication(this.component.appContextModule);
      // Capacity 60 matches the 60 names added below and the 60 map entries.
      List list = new ArrayList<>(60);
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.FensaNiaFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.beauty.BeautyViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.colors.BgColorsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors.BgFSColorsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient.BgFSGradientsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.pattern.BgFSPatternViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient.BgGradientsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.pattern.BgPIPPatternViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.pattern.BgPatternViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients.BgPipGradientsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.border.BorderFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureViewModel");
      list.add("com.albevio.piceditor.photoeffect.ui.editor.DiViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil.DrawColorViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.magic.DrawMagicViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.neon.DrawNeonViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.edit.EditTextViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio.FreeStyleRatioFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.FreeStyleStickerFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.home.HomeViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.main_list.MainFreeStyleListFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.empty.MainListFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.main_list.MainListFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.MainViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.main_list.PipListFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.premium.PremiumViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.project.ProjectViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.rate.RateDialogViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio.RatioFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.result.save.SaveResultViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.select_layout.SelectLayoutViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.splash.SplashViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.item.StickerItemViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.item.StickerItemViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item.StickerItemViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.text.TextFeatureViewModel");
      list.add("com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsViewModel");
      // With 60 distinct names the third branch is taken, giving an unmodifiable set of 60. The
      // empty and single-element branches apply only if the list shrinks to zero or one; all three
      // results are unmodifiable.
      Set set = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      // The builder takes the root and the retained component; the module for each view-model
      // component is read from the root when build() runs.
      ViewModelComponentBuilder viewModelBuilder = new ViewModelComponentBuilder(this.component, this.retainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelBuilder);
    }

    /**
     * Writes the root's cached FontLoader into the activity's sharePref field. If nothing has
     * requested it yet, this runs cases 1 and 0 in the root first.
     */
    @Override
    public void injectIntroActivity(IntroActivity activity) {
      activity.sharePref = this.component.sharePref.get();
    }

    /**
     * Activities with an empty inject method receive no fields from this component.
     */
    @Override
    public void injectMainActivity() {}

    @Override
    public void injectCollageActivity() {}

    @Override
    public void injectFreeStyleActivity() {}

    @Override
    public void injectPipActivity() {}

    @Override
    public void injectSplashActivity() {}

    @Override
    public void injectLanguageActivity() {}

    /**
     * Each call returns a new fragment builder carrying the root, the retained component and this
     * activity component.
     */
    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      return new FragmentCImplHolder(this.component, this.retainedComponent, this.selfRef);
    }
  }

  /**
   * Fragment-level component. It keeps only its activity component and delegates the view model
   * factory to it.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {

    public final ActivityCImpl activityComponent;

    public FragmentCImpl(ActivityCImpl activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Delegates to the activity, so a fragment and its host publish the same name set; each call
     * still creates a new factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return this.activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * The fragment inject methods have empty bodies, so these fragments receive no fields from
     * here.
     */
    @Override
    public void injectHomeFragment() {}

    @Override
    public void injectCollageFragment() {}

    @Override
    public void injectFreeStyleFragment() {}

    @Override
    public void injectPipFragment() {}

    @Override
    public void injectProjectFragment() {}

    @Override
    public void injectPremiumFragment() {}

    @Override
    public void injectSettingsFragment() {}
  }

  /**
   * Builder the view model factory uses to make each ViewModelCImpl.
   */
  public static final class ViewModelComponentBuilder implements ViewModelBuilder {

    public SavedStateHandle viewModelLifecycle;

    public final AppComponentImpl component;

    public final ActivityRetainedComponentImpl retainedComponent;

    public ViewModelComponentBuilder(AppComponentImpl component, ActivityRetainedComponentImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Stores the handle on this builder and returns this so calls can chain; build() takes only
     * the root, the retained component and the module.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.viewModelLifecycle = handle;
      return this;
    }

    /**
     * Returns this so calls can chain; nothing from the lifecycle argument reaches build().
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
    }

    /**
     * Each call creates a new ViewModelCImpl with fresh cached use cases, taking the retained
     * module from the root.
     */
    @Override
    public ViewModelCImpl build() {
      return new ViewModelCImpl(this.component, this.retainedComponent, this.component.activityRetainedModule);
    }
  }

  /**
   * Builder returned by fragmentComponentBuilder(). It records the fragment passed to it and
   * carries the three component references.
   */
  public static final class FragmentCImplHolder implements FragmentBuilder {

    public Fragment fragment;

    public final AppComponentImpl component;

    public final ActivityRetainedComponentImpl retainedComponent;

    public final ActivityCImpl activityComponent;

    public FragmentCImplHolder(
        AppComponentImpl component,
        ActivityRetainedComponentImpl retainedComponent,
        ActivityCImpl activityComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Records the fragment and returns this for chaining.
     */
    @Override
    public FragmentCImplHolder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    /**
     * Each call creates a new FragmentCImpl; only the activity component is passed on.
     */
    @Override
    public FragmentCImpl build() {
      return new FragmentCImpl(this.activityComponent);
    }
  }

  /**
   * Builder returned by the retained component's builder(). It records the activity and links the
   * new activity component to both parent components.
   */
  public static final class ActivityCBuilderImpl implements ActivityBuilder {

    public Activity activity;

    public final AppComponentImpl component;

    public final ActivityRetainedComponentImpl retainedComponent;

    public ActivityCBuilderImpl(AppComponentImpl component, ActivityRetainedComponentImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Records the activity and returns this for chaining.
     */
    @Override
    public ActivityCBuilderImpl activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    /**
     * Each call creates a new ActivityCImpl from the root and the retained component.
     */
    @Override
    public ActivityCImpl build() {
      return new ActivityCImpl(this.component, this.retainedComponent);
    }
  }
}
