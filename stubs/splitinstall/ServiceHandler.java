// Stand-in for the Play library's handler of the store service's answers: a plain holder of the providers the
// component graph builds it from.
package splitinstall;

import internal.Provider;

public final class ServiceHandler {
    public final Provider<TaskRunner> tasks;
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;

    public ServiceHandler(Provider<TaskRunner> tasks, Provider<StateStore> state, Provider<CallbackRegistry> callbacks) {
        this.tasks = tasks;
        this.state = state;
        this.callbacks = callbacks;
    }
}
