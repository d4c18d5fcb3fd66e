// Stand-in for the Play library's listener provider: builds a Listener from the providers it is given.
package splitinstall;

import internal.Provider;

public final class ListenerFactory implements Provider<Listener> {
    public final Provider[] from;

    public ListenerFactory(Provider... from) {
        this.from = from;
    }

    @Override
    public final Listener get() {
        return new Listener(this.from);
    }
}
