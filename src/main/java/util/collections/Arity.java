/*
 * A Kotlin function that can report its own parameter count.
 */
package util.collections;

import kotlin.Function;

public interface Arity<R> extends Function<R> {

    int arity();
}
