// Stand-in for the Play library's chunk handler provider: builds a ChunkHandler from the providers it is given.
package splitinstall;

import internal.Provider;

public final class ChunkHandlerFactory implements Provider<ChunkHandler> {
    public final Provider[] from;

    public ChunkHandlerFactory(Provider... from) {
        this.from = from;
    }

    @Override
    public final ChunkHandler get() {
        return new ChunkHandler(this.from);
    }
}
