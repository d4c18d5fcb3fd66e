// Stand-in for the Play library's asset-pack progress handler: keeps the providers the component
// graph builds it from.
package splitinstall;

import internal.Provider;

public final class ProgressHandler {
    public final Provider[] from;

    public ProgressHandler(Provider... from) {
        this.from = from;
    }
}
