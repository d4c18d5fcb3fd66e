// Stand-in for the Play library's asset-pack resource holder: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class ResourceHolder {
    public final Provider[] from;

    public ResourceHolder(Provider... from) {
        this.from = from;
    }
}
