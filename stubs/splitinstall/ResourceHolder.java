// Stand-in for the Play library's asset-pack resource holder: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import android.content.Context;

import internal.Provider;

public final class ResourceHolder {
    public final Provider<Context> context;

    public ResourceHolder(Provider<Context> context) {
        this.context = context;
    }
}
