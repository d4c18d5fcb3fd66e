// Stand-in for the Play library's four-argument providers; mode picks what is built: 0 SessionHandler,
// 1 TaskRunner.
package splitinstall;

import internal.Provider;

public final class FourArgProvider implements Provider<Object> {
    public final Provider[] from;
    public final int mode;

    public FourArgProvider(Provider first, Provider second, Provider third, Provider fourth, int mode) {
        this.from = new Provider[] {first, second, third, fourth};
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new SessionHandler(this.from);
            default:
                return new TaskRunner(this.from);
        }
    }
}
