// Stand-in for the Play library's asset-pack file handler: keeps the providers the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class FileHandler {
    public final Provider[] from;

    public FileHandler(Provider... from) {
        this.from = from;
    }
}
