// Stand-in for the Play library's host provider: builds a Host from its six providers.
package hosting;

import android.content.Context;

import java.util.concurrent.Executor;

import internal.Provider;
import splitinstall.Config;
import splitinstall.Listener;
import splitinstall.ResourceHolder;

public final class HostFactory implements Provider<Host> {
    public final Provider<String> packageName;
    public final Provider<Listener> listener;
    public final Provider<Config> config;
    public final Provider<Context> context;
    public final Provider<ResourceHolder> resources;
    public final Provider<Executor> executor;

    public HostFactory(Provider<String> packageName, Provider<Listener> listener, Provider<Config> config, Provider<Context> context, Provider<ResourceHolder> resources, Provider<Executor> executor) {
        this.packageName = packageName;
        this.listener = listener;
        this.config = config;
        this.context = context;
        this.resources = resources;
        this.executor = executor;
    }

    @Override
    public final Host get() {
        return new Host(this.packageName, this.listener, this.config, this.context, this.resources, this.executor);
    }
}
