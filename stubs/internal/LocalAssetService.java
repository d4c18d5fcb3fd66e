// Stand-in for the Play Store's asset-pack service: answers from files in a local folder, one file per chunk at
// <folder>/<session_id>/<module_name>/<slice_id>/<chunk_number> (the keys ServiceClient.chunkBundle writes).
// It acknowledges only the chunks and modules it holds.
package internal;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.FileNotFoundException;

public final class LocalAssetService implements AssetService {
    public final File folder;

    public LocalAssetService(File folder) {
        this.folder = folder;
    }

    public final File chunkFile(Bundle chunk) {
        return new File(this.folder, chunk.getInt("session_id") + "/" + chunk.getString("module_name") + "/"
                + chunk.getString("slice_id") + "/" + chunk.getInt("chunk_number"));
    }

    @Override
    public final void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, Callback callback) throws RemoteException {
        if (!chunkFile(chunk).isFile()) {
            throw new RemoteException("unknown chunk " + chunkFile(chunk));
        }
        callback.onResult(new Bundle());
    }

    @Override
    public final void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, Callback callback) throws RemoteException {
        Bundle result = new Bundle();
        try {
            result.putParcelable("chunk_file_descriptor", ParcelFileDescriptor.open(chunkFile(chunk), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (FileNotFoundException e) {
            throw new RemoteException(e.getMessage());
        }
        callback.onResult(result);
    }

    @Override
    public final void notifyModuleCompleted(String packageName, Bundle module, Bundle options, Callback callback) throws RemoteException {
        File moduleFolder = new File(this.folder, module.getInt("session_id") + "/" + module.getString("module_name"));
        if (!moduleFolder.isDirectory()) {
            throw new RemoteException("unknown module " + moduleFolder);
        }
        callback.onResult(new Bundle());
    }
}
