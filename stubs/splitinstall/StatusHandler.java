// Stand-in for the Play library's asset-pack status handler: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import internal.Provider;

public final class StatusHandler {
    public final Provider<StateStore> state;

    public StatusHandler(Provider<StateStore> state) {
        this.state = state;
    }
}
