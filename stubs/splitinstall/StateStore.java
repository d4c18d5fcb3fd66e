// Stand-in for the Play library's asset-pack state store: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import android.content.Context;

import internal.Provider;

public final class StateStore {
    public final Provider<Context> context;
    public final Provider<ResourceHolder> resources;

    public StateStore(Provider<Context> context, Provider<ResourceHolder> resources) {
        this.context = context;
        this.resources = resources;
    }
}
