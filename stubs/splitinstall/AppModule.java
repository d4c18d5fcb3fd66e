// Stand-in for the Play library's asset-pack module: the app's context the component graph is built on.
package splitinstall;

import android.content.Context;

public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
