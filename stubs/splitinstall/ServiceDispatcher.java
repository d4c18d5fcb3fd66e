// Stand-in for the Play library's dispatcher of the store service's answers to the handlers: keeps the providers
// the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class ServiceDispatcher {
    public final Provider[] from;

    public ServiceDispatcher(Provider... from) {
        this.from = from;
    }
}
