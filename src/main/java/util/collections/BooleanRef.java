/*
 * Mutable holder of one boolean; toString prints just the value.
 */
package util.collections;

import java.io.Serializable;

public final class BooleanRef implements Serializable {

    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
