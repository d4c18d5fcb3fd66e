// Stand-in for the Play library's three-argument providers; mode picks what is built: 0 ServiceHandler,
// 1 FileHandler, 2 CallbackRegistry.
package splitinstall;

import internal.Provider;

public final class ThreeArgProvider implements Provider<Object> {
    public final Provider[] from;
    public final int mode;

    public ThreeArgProvider(Provider first, Provider second, Provider third, int mode) {
        this.from = new Provider[] {first, second, third};
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new ServiceHandler(this.from);
            case 1:
                return new FileHandler(this.from);
            default:
                return new CallbackRegistry(this.from);
        }
    }
}
