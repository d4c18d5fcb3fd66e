// Stand-in for the Play library's asset-pack progress handler: a plain holder of the providers the component graph
// builds it from.
package splitinstall;

import internal.Provider;

public final class ProgressHandler {
    public final Provider<StateStore> state;

    public ProgressHandler(Provider<StateStore> state) {
        this.state = state;
    }
}
