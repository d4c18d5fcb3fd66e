// Stand-in for the Play library's eight-argument providers; mode picks what is built: 0 ServiceDispatcher,
// 1 Dispatcher.
package splitinstall;

import internal.Provider;

public final class EightArgProvider implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final int mode;

    public EightArgProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new ServiceDispatcher(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth);
            default:
                return new Dispatcher(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth);
        }
    }
}
