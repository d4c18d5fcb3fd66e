// Stand-in for the Play library's internal provider interface: something that gives a value on get().
package internal;

public interface Provider<T> {
    T get();
}
