// Stand-in for the Play library's configuration provider: the one instance the component graph reads; gives a
// Config.
package splitinstall;

import internal.Provider;

public final class ConfigProviderHolder implements Provider<Config> {
    public static final ConfigProviderHolder provider = new ConfigProviderHolder();

    @Override
    public final Config get() {
        return new Config();
    }
}
