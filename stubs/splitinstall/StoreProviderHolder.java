// Stand-in for the Play library's pack store provider: the one instance the component graph reads; gives a
// PackStore.
package splitinstall;

import internal.Provider;

public final class StoreProviderHolder implements Provider<PackStore> {
    public static final StoreProviderHolder provider = new StoreProviderHolder();

    @Override
    public final PackStore get() {
        return new PackStore();
    }
}
