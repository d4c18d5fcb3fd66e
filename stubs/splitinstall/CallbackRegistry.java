// Stand-in for the Play library's registry of asset-pack state callbacks: a plain holder of the providers the
// component graph builds it from.
package splitinstall;

import android.content.Context;

import hosting.Host;
import internal.Provider;

public final class CallbackRegistry {
    public final Provider<Context> context;
    public final Provider<ServiceClient> module;
    public final Provider<Host> host;

    public CallbackRegistry(Provider<Context> context, Provider<ServiceClient> module, Provider<Host> host) {
        this.context = context;
        this.module = module;
        this.host = host;
    }
}
