// Stand-in for the Play library's asset-pack update dispatcher: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class Dispatcher {
    public final Provider[] from;

    public Dispatcher(Provider... from) {
        this.from = from;
    }
}
