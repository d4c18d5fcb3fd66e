// Stand-in for the Play library's asset-pack chunk handler: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import java.util.concurrent.Executor;

import internal.Provider;

public final class ChunkHandler {
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<TaskRunner> tasks;
    public final Provider<Executor> executor;
    public final Provider<Config> config;

    public ChunkHandler(Provider<StateStore> state, Provider<CallbackRegistry> callbacks, Provider<TaskRunner> tasks, Provider<Executor> executor, Provider<Config> config) {
        this.state = state;
        this.callbacks = callbacks;
        this.tasks = tasks;
        this.executor = executor;
        this.config = config;
    }
}
