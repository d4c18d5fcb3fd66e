// Stand-in for the Play library's asset-pack state listener: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class Listener {
    public final Provider[] from;

    public Listener(Provider... from) {
        this.from = from;
    }
}
