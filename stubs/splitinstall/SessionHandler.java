// Stand-in for the Play library's asset-pack session handler: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class SessionHandler {
    public final Provider[] from;

    public SessionHandler(Provider... from) {
        this.from = from;
    }
}
