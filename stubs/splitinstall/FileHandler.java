// Stand-in for the Play library's asset-pack file handler: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import digest.Digester;
import internal.Provider;

public final class FileHandler {
    public final Provider<StateStore> state;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<Digester> digester;

    public FileHandler(Provider<StateStore> state, Provider<CallbackRegistry> callbacks, Provider<Digester> digester) {
        this.state = state;
        this.callbacks = callbacks;
        this.digester = digester;
    }
}
