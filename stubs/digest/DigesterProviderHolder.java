// Stand-in for the Play library's digester provider: the one instance the component graph reads; gives a
// Digester.
package digest;

import internal.Provider;

public final class DigesterProviderHolder implements Provider<Digester> {
    public static final DigesterProviderHolder provider = new DigesterProviderHolder();

    @Override
    public final Digester get() {
        return new Digester();
    }
}
