// Stand-in for the Play library's callback of notifyChunkTransferred: completes the task source once the store's
// asset service acknowledges the chunk.
package splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.AssetService;

public final class ChunkTransferredCallback<T> implements AssetService.Callback {
    public final TaskCompletionSource<T> task;

    public ChunkTransferredCallback(ServiceClient module, TaskCompletionSource<T> task, char[] unused) {
        this.task = task;
    }

    @Override
    public final void onResult(Bundle result) {
        this.task.trySetResult(null);
    }
}
