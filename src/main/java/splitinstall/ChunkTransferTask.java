/*
 * Runs one of two asset-service calls for a single chunk, named by session id, package name, slice
 * name and chunk id. The mode given at construction picks the call: 0 sends notifyChunkTransferred
 * with a ChunkTransferredCallback, and any other value requests getChunkFileDescriptor with a
 * ChunkDescriptorCallback. Both calls build the chunk Bundle through ServiceClient.chunkBundle and
 * pass the client's package name and default options. Results go to callback through those
 * callbacks, while superCallback is handed to RemoteTask.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.AssetService;
import internal.RemoteTask;

public final class ChunkTransferTask extends RemoteTask {
    public final TaskCompletionSource callback;
    public final int chunkId;
    public final int mode;
    public final ServiceClient module;
    public final String packageName;
    public final int sessionId;
    public final String sliceName;

    public ChunkTransferTask(ServiceClient module, TaskCompletionSource superCallback, int sessionId, String packageName, String sliceName, int chunkId, TaskCompletionSource callback, int mode) {
        super(superCallback);
        this.mode = mode;
        this.module = module;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.sliceName = sliceName;
        this.chunkId = chunkId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only 0 selects the notification; every other mode, such as 1 or -1, falls to the
        // descriptor request in the default branch.
        switch (this.mode) {
            case 0:
                try {
                    ServiceClient client = this.module;
                    // The service is read through the client's connection each time run executes,
                    // not captured when the task is built.
                    AssetService service = client.connection.service;
                    String appPackageName = client.appPackageName;
                    int sessionId = this.sessionId;
                    String packageName = this.packageName;
                    String sliceName = this.sliceName;
                    int chunkId = this.chunkId;
                    Bundle chunkBundle = ServiceClient.chunkBundle(sessionId, packageName, sliceName, chunkId);
                    service.notifyChunkTransferred(
                            appPackageName,
                            chunkBundle,
                            ServiceClient.defaultOptions(),
                            new ChunkTransferredCallback<>(this.module, this.callback, (char[]) null));
                    return;
                } catch (RemoteException e) {
                    ServiceClient.logger.error(e, "notifyChunkTransferred");
                    return;
                }
            default:
                try {
                    ServiceClient client2 = this.module;
                    AssetService service2 = client2.connection.service;
                    String appPackageName2 = client2.appPackageName;
                    int sessionId2 = this.sessionId;
                    String packageName2 = this.packageName;
                    String sliceName2 = this.sliceName;
                    int chunkId2 = this.chunkId;
                    Bundle chunkBundle2 = ServiceClient.chunkBundle(sessionId2, packageName2, sliceName2, chunkId2);
                    service2.getChunkFileDescriptor(
                            appPackageName2,
                            chunkBundle2,
                            ServiceClient.defaultOptions(),
                            new ChunkDescriptorCallback(this.module, this.callback));
                    return;
                } catch (RemoteException e) {
                    ServiceClient.logger.log(
                            6,
                            "getChunkFileDescriptor(%s, %s, %d, session=%d)",
                            new Object[] {
                                this.packageName, this.sliceName, this.chunkId, this.sessionId
                            });
                    // Wrapping the RemoteException in a RuntimeException fails the descriptor
                    // task, so anything waiting on callback sees the error; trySetException leaves
                    // an already-completed source unchanged.
                    this.callback.trySetException(new RuntimeException(e));
                    return;
                }
        }
    }
}
