// Stand-in for the Play library's host of the asset-pack service's listener: keeps the providers the component
// graph builds it from.
package hosting;

import internal.Provider;

public final class Host {
    public final Provider[] from;

    public Host(Provider... from) {
        this.from = from;
    }
}
