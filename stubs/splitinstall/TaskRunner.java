// Stand-in for the Play library's asset-pack task runner: keeps the providers the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class TaskRunner {
    public final Provider[] from;

    public TaskRunner(Provider... from) {
        this.from = from;
    }
}
