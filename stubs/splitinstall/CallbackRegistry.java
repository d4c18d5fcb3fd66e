// Stand-in for the Play library's registry of asset-pack state callbacks: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class CallbackRegistry {
    public final Provider[] from;

    public CallbackRegistry(Provider... from) {
        this.from = from;
    }
}
