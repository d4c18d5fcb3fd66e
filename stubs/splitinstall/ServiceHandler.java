// Stand-in for the Play library's handler of the store service's answers: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class ServiceHandler {
    public final Provider[] from;

    public ServiceHandler(Provider... from) {
        this.from = from;
    }
}
