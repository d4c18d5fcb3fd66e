// Stand-in for the Play library's asset-pack service client: the app's package name, its connection to the
// store's asset service (here internal.LocalAssetService over the app's files/asset_packs folder), the bundles
// the calls send and the logger they report failures to.
package splitinstall;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.Locale;

import internal.AssetService;
import internal.LocalAssetService;

public final class ServiceClient {
    public static final Logger logger = new Logger("AssetPackService");
    public final String appPackageName;
    public final Connection connection;

    public ServiceClient(Context context) {
        this.appPackageName = context.getPackageName();
        this.connection = new Connection(new LocalAssetService(new File(context.getFilesDir(), "asset_packs")));
    }

    public static Bundle chunkBundle(int sessionId, String moduleName, String sliceId, int chunkNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", moduleName);
        bundle.putString("slice_id", sliceId);
        bundle.putInt("chunk_number", chunkNumber);
        return bundle;
    }

    public static Bundle defaultOptions() {
        return new Bundle();
    }

    public static final class Connection {
        public final AssetService service;

        public Connection(AssetService service) {
            this.service = service;
        }
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public final void error(Throwable error, String message) {
            Log.e(this.tag, message, error);
        }

        public final void log(int priority, String format, Object[] args) {
            Log.println(priority, this.tag, String.format(Locale.US, format, args));
        }
    }
}
