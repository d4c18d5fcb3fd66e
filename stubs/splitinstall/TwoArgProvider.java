// Stand-in for the Play library's two-argument providers; mode picks what is built: 0 the ServiceClient for the
// context, 1 StateStore, 2 DispatcherBinding.
package splitinstall;

import android.content.Context;

import internal.Provider;

public final class TwoArgProvider implements Provider<Object> {
    public final Provider[] from;
    public final int mode;

    public TwoArgProvider(Provider first, Provider second, int mode) {
        this.from = new Provider[] {first, second};
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new ServiceClient((Context) this.from[0].get());
            case 1:
                return new StateStore(this.from);
            default:
                return new DispatcherBinding(this.from);
        }
    }
}
