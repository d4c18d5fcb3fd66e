// Stand-in for the Play library's binding of the update dispatcher to the app's context: a plain holder of the
// providers the component graph builds it from.
package splitinstall;

import android.content.Context;

import internal.Provider;

public final class DispatcherBinding {
    public final Provider<Dispatcher> dispatcher;
    public final Provider<Context> context;

    public DispatcherBinding(Provider<Dispatcher> dispatcher, Provider<Context> context) {
        this.dispatcher = dispatcher;
        this.context = context;
    }
}
