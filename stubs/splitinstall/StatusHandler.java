// Stand-in for the Play library's asset-pack status handler: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class StatusHandler {
    public final Provider[] from;

    public StatusHandler(Provider... from) {
        this.from = from;
    }
}
