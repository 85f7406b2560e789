/*
 * Factory that builds a new ConsentClient on every get, with no caching, from six injected
 * providers plus the main-thread Handler and executor held by MainThread. Each call runs get on
 * every provider and casts the result to the type ConsentClient needs. The handler and executor
 * are passed to lp.x_2.r before use. moduleStorageProvider is cast to ConfigStoreProvider itself
 * rather than its result, so it must be that class.
 */
package app.collage.util;

import android.app.Application;
import android.os.Handler;

public final class ModuleProvider implements Provider {

    public final Provider applicationProvider;
    public final Provider executorProvider;
    public final Provider umpHelperProvider;
    public final Provider moduleStorageProvider;
    public final Provider umpResultProvider;
    public final Provider sharedStoreProvider;

    @Override
    public final ConsentClient get() {
        Application application = (Application)this.applicationProvider.get();
        BackgroundExecutor scheduler = (BackgroundExecutor)this.executorProvider.get();

        Handler handler = MainThread.HANDLER;

        lp.x_2.r(handler);

        MainExecutor mainExecutor = MainThread.EXECUTOR;

        lp.x_2.r(mainExecutor);

        RequestHelper requestHelper = (RequestHelper)this.umpHelperProvider.get();
        // The provider object itself is cast so its typed get returns a ConfigStore; any other
        // Provider here throws ClassCastException.
        ConfigStore configStore = ((ConfigStoreProvider)this.moduleStorageProvider).get();
        ResultStore resultStore = (ResultStore)this.umpResultProvider.get();
        SharedStore sharedStore = (SharedStore)this.sharedStoreProvider.get();

        return new ConsentClient(
                application,
                scheduler,
                handler,
                mainExecutor,
                requestHelper,
                configStore,
                resultStore,
                sharedStore
        );
    }

    public ModuleProvider(Provider applicationProvider,
                          Provider executorProvider,
                          Provider umpHelperProvider,
                          Provider moduleStorageProvider,
                          Provider umpResultProvider,
                          Provider sharedStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
        this.umpHelperProvider = umpHelperProvider;
        this.moduleStorageProvider = moduleStorageProvider;
        this.umpResultProvider = umpResultProvider;
        this.sharedStoreProvider = sharedStoreProvider;
    }

}
