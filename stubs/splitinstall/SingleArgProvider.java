// Stand-in for the Play library's one-argument providers; mode picks what is built from the argument:
// 0 the callback registry itself, 1 ProgressHandler, 2 ResourceHolder, 3 StatusHandler, 4 the app's package
// name, 5 a clock.
package splitinstall;

import android.content.Context;

import java.time.Clock;

import internal.Provider;

public final class SingleArgProvider implements Provider<Object> {
    public final Provider first;
    public final int mode;

    public SingleArgProvider(Provider first, int mode) {
        this.first = first;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return this.first.get();
            case 1:
                return new ProgressHandler(this.first);
            case 2:
                return new ResourceHolder(this.first);
            case 3:
                return new StatusHandler(this.first);
            case 4:
                return ((Context) this.first.get()).getPackageName();
            default:
                return Clock.systemUTC();
        }
    }
}
