// Stand-in for the Play library's four-argument providers; mode picks what is built: 0 SessionHandler,
// 1 TaskRunner.
package splitinstall;

import internal.Provider;

public final class FourArgProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int mode;

    public FourArgProvider(Provider first, Provider second, Provider third, Provider fourth, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new SessionHandler(this.first, this.second, this.third, this.fourth);
            default:
                return new TaskRunner(this.first, this.second, this.third, this.fourth);
        }
    }
}
