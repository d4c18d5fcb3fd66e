// Stand-in for the Play library's thread-pool provider: gives an executor with the given number of threads.
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import internal.Provider;

public final class IndexedProvider implements Provider<Executor> {
    public final int threads;

    public IndexedProvider(int threads) {
        this.threads = threads;
    }

    @Override
    public final Executor get() {
        return Executors.newFixedThreadPool(this.threads);
    }
}
