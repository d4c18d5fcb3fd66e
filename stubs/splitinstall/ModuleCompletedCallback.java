// Stand-in for the Play library's callback of notifyModuleCompleted: completes the task source once the store's
// asset service acknowledges the module.
package splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.AssetService;

public final class ModuleCompletedCallback implements AssetService.Callback {
    public final TaskCompletionSource task;

    public ModuleCompletedCallback(ServiceClient module, TaskCompletionSource task, int sessionId, String moduleName, int status) {
        this.task = task;
    }

    @Override
    public final void onResult(Bundle result) {
        this.task.trySetResult(null);
    }
}
