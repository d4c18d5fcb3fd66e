// Stand-in for the Play library's asset-pack update dispatcher: a plain holder of the providers the component
// graph builds it from.
package splitinstall;

import java.time.Clock;
import java.util.concurrent.Executor;

import internal.Provider;

public final class Dispatcher {
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<Listener> listener;
    public final Provider<Clock> clock;
    public final Provider<TaskRunner> tasks;
    public final Provider<Config> config;
    public final Provider<PackStore> store;
    public final Provider<Executor> executor;

    public Dispatcher(Provider<StateStore> state, Provider<CallbackRegistry> callbacks, Provider<Listener> listener, Provider<Clock> clock, Provider<TaskRunner> tasks, Provider<Config> config, Provider<PackStore> store, Provider<Executor> executor) {
        this.state = state;
        this.callbacks = callbacks;
        this.listener = listener;
        this.clock = clock;
        this.tasks = tasks;
        this.config = config;
        this.store = store;
        this.executor = executor;
    }
}
