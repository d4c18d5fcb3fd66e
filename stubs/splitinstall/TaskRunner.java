// Stand-in for the Play library's asset-pack task runner: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import java.util.concurrent.Executor;

import internal.Provider;

public final class TaskRunner {
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<Config> config;
    public final Provider<Executor> executor;

    public TaskRunner(Provider<StateStore> state, Provider<CallbackRegistry> callbacks, Provider<Config> config, Provider<Executor> executor) {
        this.state = state;
        this.callbacks = callbacks;
        this.config = config;
        this.executor = executor;
    }
}
