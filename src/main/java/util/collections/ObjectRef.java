/*
 * Mutable holder of one reference; toString prints the element, or null.
 */
package util.collections;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {

    public T element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
