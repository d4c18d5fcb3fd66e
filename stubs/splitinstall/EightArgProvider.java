// Stand-in for the Play library's eight-argument providers; mode picks what is built: 0 ServiceDispatcher,
// 1 Dispatcher.
package splitinstall;

import internal.Provider;

public final class EightArgProvider implements Provider<Object> {
    public final Provider[] from;
    public final int mode;

    public EightArgProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, int mode) {
        this.from = new Provider[] {first, second, third, fourth, fifth, sixth, seventh, eighth};
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new ServiceDispatcher(this.from);
            default:
                return new Dispatcher(this.from);
        }
    }
}
