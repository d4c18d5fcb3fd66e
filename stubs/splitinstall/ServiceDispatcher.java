// Stand-in for the Play library's dispatcher of the store service's answers to the handlers: a plain holder of the
// providers the component graph builds it from.
package splitinstall;

import internal.Provider;

public final class ServiceDispatcher {
    public final Provider<TaskRunner> tasks;
    public final Provider<CallbackRegistry> callbacks;
    public final Provider<SessionHandler> sessions;
    public final Provider<StatusHandler> status;
    public final Provider<ProgressHandler> progress;
    public final Provider<ChunkHandler> chunks;
    public final Provider<FileHandler> files;
    public final Provider<ServiceHandler> service;

    public ServiceDispatcher(Provider<TaskRunner> tasks, Provider<CallbackRegistry> callbacks, Provider<SessionHandler> sessions, Provider<StatusHandler> status, Provider<ProgressHandler> progress, Provider<ChunkHandler> chunks, Provider<FileHandler> files, Provider<ServiceHandler> service) {
        this.tasks = tasks;
        this.callbacks = callbacks;
        this.sessions = sessions;
        this.status = status;
        this.progress = progress;
        this.chunks = chunks;
        this.files = files;
        this.service = service;
    }
}
