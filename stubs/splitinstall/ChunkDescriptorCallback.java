// Stand-in for the Play library's callback of getChunkFileDescriptor: completes the task source with the chunk's
// ParcelFileDescriptor the store's asset service answers with.
package splitinstall;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import internal.AssetService;

public final class ChunkDescriptorCallback implements AssetService.Callback {
    public final TaskCompletionSource task;

    public ChunkDescriptorCallback(ServiceClient module, TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    public final void onResult(Bundle result) {
        this.task.trySetResult(result.getParcelable("chunk_file_descriptor"));
    }
}
