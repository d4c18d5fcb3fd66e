// Stand-in for the Play library's asset-pack chunk handler: keeps the providers the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class ChunkHandler {
    public final Provider[] from;

    public ChunkHandler(Provider... from) {
        this.from = from;
    }
}
