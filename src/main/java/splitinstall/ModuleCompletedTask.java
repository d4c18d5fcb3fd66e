/*
 * Remote task that tells the asset service a module finished within a session. run() puts the
 * session id and module name into a Bundle under session_id and module_name and calls
 * notifyModuleCompleted with the client's package name and default options. The
 * ModuleCompletedCallback receives the client, the completion source, the session, the module and
 * the status to handle the reply.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.AssetService;
import internal.RemoteTask;

public final class ModuleCompletedTask extends RemoteTask {
    public final TaskCompletionSource callback;
    public final ServiceClient module;
    public final String moduleName;
    public final int sessionId;
    public final int status;

    @Override
    public final void run() {
        try {
            ServiceClient client = this.module;
            AssetService service = client.connection.service;
            String appPackageName = client.appPackageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            service.notifyModuleCompleted(appPackageName, bundle, ServiceClient.defaultOptions(), new ModuleCompletedCallback(this.module, this.callback, this.sessionId, this.moduleName, this.status));
        } catch (RemoteException e) {
            ServiceClient.logger.error(e, "notifyModuleCompleted");
        }
    }

    public ModuleCompletedTask(
            ServiceClient module,
            TaskCompletionSource superCallback,
            int sessionId,
            String moduleName,
            TaskCompletionSource complete_callback,
            int status) {
        // RemoteTask gets superCallback, while complete_callback is kept separately and handed
        // only to the service callback.
        super(superCallback);
        this.module = module;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.callback = complete_callback;
        this.status = status;
    }
}
