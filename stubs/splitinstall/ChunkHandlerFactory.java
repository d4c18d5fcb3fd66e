// Stand-in for the Play library's chunk handler provider: builds a ChunkHandler from its five providers.
package splitinstall;

import java.util.concurrent.Executor;

import internal.Provider;

public final class ChunkHandlerFactory implements Provider<ChunkHandler> {
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<TaskRunner> tasks;
    public final Provider<Executor> executor;
    public final Provider<Config> config;

    public ChunkHandlerFactory(Provider<StateStore> state, Provider<CallbackRegistry> callbacks, Provider<TaskRunner> tasks, Provider<Executor> executor, Provider<Config> config) {
        this.state = state;
        this.callbacks = callbacks;
        this.tasks = tasks;
        this.executor = executor;
        this.config = config;
    }

    @Override
    public final ChunkHandler get() {
        return new ChunkHandler(this.state, this.callbacks, this.tasks, this.executor, this.config);
    }
}
