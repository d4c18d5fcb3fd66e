/*
 * Wires the package's components into a graph of Provider objects, all built in the constructor.
 * Each component's provider receives the providers of its dependencies, and most are wrapped in a
 * CachingProvider unless already one, with that wrapper passed to every dependent. The callback
 * registry and the listener are needed by providers built before them, so both start as empty
 * DelegateProviders, are handed out, and get their delegates near the end. The context comes from
 * the AppModule, while config, executor, digester, store and thread pool come from static holders.
 */
package splitinstall;

import android.content.Context;

import java.util.concurrent.Executor;

import digest.Digester;
import digest.DigesterProviderHolder;
import hosting.HostFactory;
import internal.CachingProvider;
import internal.DelegateProvider;
import internal.Provider;
import util.IndexedProvider;

public final class ComponentGraph {
    public final AppModule appModule;
    public Provider<Context> contextProvider;
    public Provider<Executor> executorProvider;
    public Provider<String> packageNameProvider;
    public Provider<ResourceHolder> resourceProvider;
    public Provider<CallbackRegistry> callbackProvider;
    public Provider<Config> configProvider;
    public Provider<ServiceClient> moduleProvider;
    public Provider<PackStore> storeProvider;
    public Provider<StateStore> stateProvider;
    public Provider<TaskRunner> taskProvider;
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<Listener> listenerProvider;
    public Provider<SessionHandler> sessionProvider;
    public Provider<StatusHandler> statusProvider;
    public Provider<ProgressHandler> progressProvider;
    public Provider<ChunkHandler> chunkProvider;
    public Provider<Digester> digestProvider;
    public Provider<FileHandler> fileProvider;
    public Provider<ServiceDispatcher> serviceProvider;

    public ComponentGraph(AppModule appModule) {
        this.appModule = appModule;
        this.contextProvider = new ContextProvider(appModule);
        Provider resources = new SingleArgProvider(this.contextProvider, 2);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Avoids double wrapping: a provider that is already a CachingProvider is used as is, and
        // the same check repeats for each component below.
        if (!(resources instanceof CachingProvider)) {
            resources = new CachingProvider<>(resources);
        }
        this.resourceProvider = resources;
        Provider state = new TwoArgProvider(this.contextProvider, resources, 1);
        // stateProvider is passed on to the task, session, status, progress, chunk, file, service
        // and dispatcher providers built below.
        this.stateProvider = !(state instanceof CachingProvider) ? new CachingProvider<>(state) : state;
        Provider config = ConfigProviderHolder.provider;
        if (!(config instanceof CachingProvider)) {
            config = new CachingProvider<>(config);
        }
        this.configProvider = config;
        Provider module = new TwoArgProvider(this.contextProvider, config, 0);
        this.moduleProvider = !(module instanceof CachingProvider) ? new CachingProvider<>(module) : module;
        Provider packageNameProvider = new SingleArgProvider(this.contextProvider, 4);
        this.packageNameProvider = !(packageNameProvider instanceof CachingProvider) ? new CachingProvider<>(packageNameProvider) : packageNameProvider;
        // Empty placeholder for the callback registry; the task, session, chunk, file, service and
        // listener providers receive it before its delegate is set further down.
        this.callbackProvider = new DelegateProvider<>();
        ExecutorProvider executorSource = ExecutorProviderHolder.provider;
        Provider executor;
        if ((Object) executorSource instanceof CachingProvider) {
            executor = executorSource;
        } else {
            executor = new CachingProvider<>(executorSource);
        }
        this.executorProvider = executor;
        Provider task = new FourArgProvider(this.stateProvider, this.callbackProvider, this.configProvider, executor, 1);
        this.taskProvider = !(task instanceof CachingProvider) ? new CachingProvider<>(task) : task;
        // Second placeholder, for the listener; sessionProvider receives it here, and the host and
        // dispatcher providers later.
        DelegateProvider listener = new DelegateProvider<>();
        this.listenerProvider = listener;
        Provider session = new FourArgProvider(this.stateProvider, this.callbackProvider, listener, this.configProvider, 0);
        this.sessionProvider = !(session instanceof CachingProvider) ? new CachingProvider<>(session) : session;
        Provider status = new SingleArgProvider(this.stateProvider, 3);
        this.statusProvider = !(status instanceof CachingProvider) ? new CachingProvider<>(status) : status;
        Provider progress = new SingleArgProvider(this.stateProvider, 1);
        this.progressProvider = !(progress instanceof CachingProvider) ? new CachingProvider<>(progress) : progress;
        Provider chunk = new ChunkHandlerFactory(this.stateProvider, this.callbackProvider, this.taskProvider, this.executorProvider, this.configProvider);
        this.chunkProvider = !(chunk instanceof CachingProvider) ? new CachingProvider<>(chunk) : chunk;
        Provider digest = DigesterProviderHolder.provider;
        if (!(digest instanceof CachingProvider)) {
            digest = new CachingProvider<>(digest);
        }
        this.digestProvider = digest;
        Provider file = new ThreeArgProvider(this.stateProvider, this.callbackProvider, digest, 1);
        this.fileProvider = !(file instanceof CachingProvider) ? new CachingProvider<>(file) : file;
        Provider callbackSource = new SingleArgProvider(this.callbackProvider, 0);
        Provider cachedCallbackSource = !(callbackSource instanceof CachingProvider) ? new CachingProvider<>(callbackSource) : callbackSource;
        // Combines task, state and the cached callback-derived provider into one component, which
        // becomes the last input of the eight-input service provider.
        ThreeArgProvider serviceSource = new ThreeArgProvider(this.taskProvider, this.stateProvider, cachedCallbackSource, 0);
        Provider cachedServiceSource = (Object) serviceSource instanceof CachingProvider ? serviceSource : new CachingProvider<>(serviceSource);
        Provider service = new EightArgProvider(this.taskProvider, this.callbackProvider, this.sessionProvider, this.statusProvider, this.progressProvider, this.chunkProvider, this.fileProvider, cachedServiceSource, 0);
        this.serviceProvider = !(service instanceof CachingProvider) ? new CachingProvider<>(service) : service;
        Provider store = StoreProviderHolder.provider;
        this.storeProvider = !(store instanceof CachingProvider) ? new CachingProvider<>(store) : store;
        IndexedProvider pool = ThreadPoolHolder.pool;
        Provider cachedPool = (Object) pool instanceof CachingProvider ? pool : new CachingProvider<>(pool);
        Provider<Listener> listenerTarget = this.listenerProvider;
        Provider<Context> context = this.contextProvider;
        Provider<TaskRunner> taskRunner = this.taskProvider;
        Provider<ServiceDispatcher> serviceDispatcher = this.serviceProvider;
        Provider<CallbackRegistry> callback = this.callbackProvider;
        Provider<Config> configuration = this.configProvider;
        Provider<PackStore> packStore = this.storeProvider;
        Provider<Digester> digester = this.digestProvider;
        Provider<Executor> executor2 = this.executorProvider;
        // ListenerFactory takes serviceProvider, which depends through sessionProvider on
        // listenerProvider itself; the placeholder is what allows this cycle to be built.
        Provider provider = new ListenerFactory(context, taskRunner, serviceDispatcher, callback, configuration, packStore, digester, executor2, cachedPool);
        if (!(provider instanceof CachingProvider)) {
            provider = new CachingProvider<>(provider);
        }
        DelegateProvider listenerDelegate = (DelegateProvider) listenerTarget;
        // A delegate set twice is refused with IllegalStateException, so each placeholder is bound
        // at most once per graph.
        if (listenerDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        listenerDelegate.delegate = provider;
        Provider<Listener> listener2 = this.listenerProvider;
        Provider<String> packageName = this.packageNameProvider;
        Provider<Executor> executor3 = this.executorProvider;
        // The host provider takes package name, listener, config, context, resources and executor,
        // and becomes an input of the callback registry below.
        Provider host = new HostFactory(packageName, listener2, this.configProvider, this.contextProvider, this.resourceProvider, executor3);
        host = !(host instanceof CachingProvider) ? new CachingProvider<>(host) : host;
        Provider<CallbackRegistry> callback2 = this.callbackProvider;
        Provider<Context> context2 = this.contextProvider;
        Provider<ServiceClient> module2 = this.moduleProvider;
        Provider registry = new ThreeArgProvider(context2, module2, host, 2);
        if (!(registry instanceof CachingProvider)) {
            registry = new CachingProvider<>(registry);
        }
        DelegateProvider callbackDelegate = (DelegateProvider) callback2;
        if (callbackDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Binding the registry closes the second cycle, since the task, listener and other
        // providers built earlier already took callbackProvider.
        callbackDelegate.delegate = registry;
        Provider<Context> context3 = this.contextProvider;
        SingleArgProvider clock = new SingleArgProvider(context3, 5);
        Provider cachedClock = (Object) clock instanceof CachingProvider ? clock : new CachingProvider<>(clock);
        // The dispatcher takes both placeholders, now bound, plus a clock provider derived from
        // the context.
        Provider dispatcher = new EightArgProvider(this.stateProvider, this.callbackProvider, this.listenerProvider, cachedClock, this.taskProvider, this.configProvider, this.storeProvider, this.executorProvider, 1);
        if (!(dispatcher instanceof CachingProvider)) {
            dispatcher = new CachingProvider<>(dispatcher);
        }
        this.dispatcherProvider = dispatcher;
        Provider<Context> context4 = this.contextProvider;
        new TwoArgProvider(this.dispatcherProvider, context4, 2);
    }
}
