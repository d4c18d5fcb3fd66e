// Stand-in for the Play library's internal delegate provider: a provider whose delegate the component graph
// sets once, after building what depends on it; get() forwards to it.
package internal;

public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        return this.delegate.get();
    }
}
