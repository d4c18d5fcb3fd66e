// Stand-in for the Play library's host provider: builds a Host from the providers it is given.
package hosting;

import internal.Provider;

public final class HostFactory implements Provider<Host> {
    public final Provider[] from;

    public HostFactory(Provider... from) {
        this.from = from;
    }

    @Override
    public final Host get() {
        return new Host(this.from);
    }
}
