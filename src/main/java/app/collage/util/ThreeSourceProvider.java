/*
 * Builds a new xd1 on every get from a RequestHelper, a ConfigStore and a SharedStore taken from
 * its three providers. secondaryProvider is cast to ConfigStoreProvider itself to reach its typed
 * get, while the other two only have their results cast. AppComponent wires it with mainProvider,
 * clockProvider and settingsProvider.
 */
package app.collage.util;

import w6.xd1;

public final class ThreeSourceProvider implements Provider {

    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;

    @Override
    public final xd1 get() {
        return new xd1(
                (RequestHelper)this.primaryProvider.get(),
                ((ConfigStoreProvider)this.secondaryProvider).get(),
                (SharedStore)this.tertiaryProvider.get()
        );
    }

    public ThreeSourceProvider(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }
}
