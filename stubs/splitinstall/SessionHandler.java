// Stand-in for the Play library's asset-pack session handler: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import internal.Provider;

public final class SessionHandler {
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<Listener> listener;
    public final Provider<Config> config;

    public SessionHandler(Provider<StateStore> state, Provider<CallbackRegistry> callbacks, Provider<Listener> listener, Provider<Config> config) {
        this.state = state;
        this.callbacks = callbacks;
        this.listener = listener;
        this.config = config;
    }
}
