// Stand-in for the Play library's background executor provider: gives a single-thread executor.
package splitinstall;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import internal.Provider;

public final class ExecutorProvider implements Provider<Executor> {
    @Override
    public final Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
