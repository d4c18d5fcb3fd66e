// Stand-in for the Play library's internal caching provider: asks its delegate once and keeps the value.
package internal;

public final class CachingProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public final Provider<T> delegate;
    public Object instance = UNINITIALIZED;

    public CachingProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized T get() {
        if (this.instance == UNINITIALIZED) {
            this.instance = this.delegate.get();
        }
        return (T) this.instance;
    }
}
