// Stand-in for the Play library's internal remote task: a Runnable run against the store's service, holding the
// task source of the call that scheduled it.
package internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource task;

    public RemoteTask(TaskCompletionSource task) {
        this.task = task;
    }
}
