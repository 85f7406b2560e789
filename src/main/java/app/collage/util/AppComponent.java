/*
 * Builds the application's object graph once, in the constructor, by wiring Provider objects so
 * each receives the providers it depends on. The Application is wrapped in an InstanceProvider,
 * and several providers are wrapped with ScopedProvider.asScoped so their object is made on the
 * first get and reused afterwards. Field assignment order matters: each provider is created only
 * after every provider it takes, so flowProvider needs seven earlier fields already set and
 * settingsComponentProvider comes last. getSettings and getStore cast the results of their scoped
 * providers, while getChildView and isReady always throw.
 */
package app.collage.util;

import android.app.Application;
import android.view.View;

import java.util.Objects;

import w6.jg2;

public final class AppComponent extends AppHelper {

    public final CacheFactory cacheProvider;
    public final ConfigStoreProvider clockProvider;
    public final InstanceProvider applicationInstance;

    public final Provider debugProvider;
    public final Provider settingsComponentProvider;
    public final Provider storeProvider;

    public final Provider settingsProvider;
    public final s3.b_2 lifecycleCallbacks;
    public final AppComponent self;
    public final ThreeSourceProvider consentProvider;
    public final ConsentFlowFactory flowProvider;

    public final ModuleFactory moduleProvider;
    public final Provider mainProvider;


    @Override
    public final Settings getSettings() {
        // settingsComponentProvider is scoped, so every call returns the same object, built on the
        // first call from settingsProvider, flowProvider and storeProvider.
        return (Settings) this.settingsComponentProvider.get();
    }


    @Override
    public final Store getStore() {
        return (Store) this.storeProvider.get();
    }

    // Not supported by this component.
    @Override
    public final View getChildView(int id) {
        throw new UnsupportedOperationException();
    }

    // Not supported by this component.
    @Override
    public final boolean isReady() {
        throw new UnsupportedOperationException();
    }

    public AppComponent(Application application) {

        this.self = this;

        // A null application fails here with NullPointerException "instance cannot be null",
        // before any other provider is built.
        this.applicationInstance = new InstanceProvider(Objects.requireNonNull(application, "instance cannot be null"));

        this.settingsProvider =
                ScopedProvider.asScoped(
                        new q1.q(this.applicationInstance)
                );

        this.debugProvider =
                ScopedProvider.asScoped(
                        DraftStorage.factory
                );

        // lifecycleCallbacks receives this component and must exist before storeProvider, whose
        // StoreFactory takes it.
        this.lifecycleCallbacks =
                new s3.b_2(this, 1);

        // The executor is read into a local because mainProvider below is its only user.
        i8.e_2 mainExecutor = ExecutorModule.MAIN;

        this.storeProvider =
                ScopedProvider.asScoped(
                        new StoreFactory(this.lifecycleCallbacks)
                );


        // moduleProvider and cacheProvider are stored without asScoped wrapping, unlike the
        // providers around them.
        this.moduleProvider =
                new ModuleFactory(this.applicationInstance);

        this.cacheProvider =
                new CacheFactory(
                        this.applicationInstance,
                        this.moduleProvider,
                        this.settingsProvider);

        this.mainProvider =
                ScopedProvider.asScoped(
                        new SwitchProvider(mainExecutor, 1)
                );

        this.clockProvider =
                new ConfigStoreProvider(this.applicationInstance, this.settingsProvider);

        this.consentProvider =
                new ThreeSourceProvider(
                        this.mainProvider,
                        this.clockProvider,
                        this.settingsProvider);

        // The seven-argument flow factory is the widest join in the graph, so every provider it
        // lists must be assigned above this point.
        this.flowProvider =
                new ConsentFlowFactory(
                        this.applicationInstance,
                        this.debugProvider,
                        this.settingsProvider,
                        this.storeProvider,
                        this.cacheProvider,
                        this.consentProvider,
                        this.mainProvider);

        this.settingsComponentProvider =
                ScopedProvider.asScoped(
                        new jg2(
                                this.settingsProvider,
                                this.flowProvider,
                                this.storeProvider));
    }

}
