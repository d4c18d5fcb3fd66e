// Stand-in for the Play library's listener provider: builds a Listener from its nine providers.
package splitinstall;

import android.content.Context;

import java.util.concurrent.Executor;

import digest.Digester;
import internal.Provider;

public final class ListenerFactory implements Provider<Listener> {
    public final Provider<Context> context;
    public final Provider<TaskRunner> tasks;
    public final Provider<ServiceDispatcher> service;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<Config> config;
    public final Provider<PackStore> store;
    public final Provider<Digester> digester;
    public final Provider<Executor> executor;
    public final Provider<Executor> pool;

    public ListenerFactory(Provider<Context> context, Provider<TaskRunner> tasks, Provider<ServiceDispatcher> service, Provider<CallbackRegistry> callbacks, Provider<Config> config, Provider<PackStore> store, Provider<Digester> digester, Provider<Executor> executor, Provider<Executor> pool) {
        this.context = context;
        this.tasks = tasks;
        this.service = service;
        this.callbacks = callbacks;
        this.config = config;
        this.store = store;
        this.digester = digester;
        this.executor = executor;
        this.pool = pool;
    }

    @Override
    public final Listener get() {
        return new Listener(this.context, this.tasks, this.service, this.callbacks, this.config, this.store, this.digester, this.executor, this.pool);
    }
}
