// Stand-in for the Play Store's asset-pack service interface (an AIDL binder in the store): the calls the app
// makes about a session's chunks and modules; each answers through its callback.
package internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface AssetService {
    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, Callback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, Callback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle module, Bundle options, Callback callback) throws RemoteException;

    interface Callback {
        void onResult(Bundle result);
    }
}
