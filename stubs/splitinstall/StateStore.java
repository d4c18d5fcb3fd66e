// Stand-in for the Play library's asset-pack state store: keeps the providers the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class StateStore {
    public final Provider[] from;

    public StateStore(Provider... from) {
        this.from = from;
    }
}
