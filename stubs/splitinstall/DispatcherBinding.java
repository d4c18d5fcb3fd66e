// Stand-in for the Play library's binding of the update dispatcher to the app's context: keeps the providers
// the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class DispatcherBinding {
    public final Provider[] from;

    public DispatcherBinding(Provider... from) {
        this.from = from;
    }
}
