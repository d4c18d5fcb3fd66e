/*
 * Tests Kotlin-runtime helpers: casting an object to a Kotlin function type of a given arity, the
 * function-type text a lambda's toString gives, and copying collections into arrays when size()
 * disagrees with what the iterator yields.
 */
package util.collections;

import static org.junit.Assert.*;
import static util.collections.CollectionToArrayKtKt.*;

import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class CollectionsTest {
  /**
   * An arity-1 lambda that also implements Function1 from String to Unit.
   */
  static final class Printer extends ArityLambda<Unit> implements Function1<String, Unit> {
    Printer() { super(1); }
    @Override public Unit invoke(String s) { return Unit.INSTANCE; }
  }

  @Test public void castToFunctionChecksArity() {
    Printer printer = new Printer();
    Object wide = new ArityLambda<Object>(2) {}; // a declared arity counts, not the interfaces
    assertSame(printer, FunctionCasts.castToFunction(printer, 1));
    assertSame(wide, FunctionCasts.castToFunction(wide, 2));
    assertNull(FunctionCasts.castToFunction(null, 3));
    // A lambda of the wrong arity and a non-function both get the JVM's usual cast message. The
    // exception's top frame must lie outside FunctionCasts.
    for (Object wrong : new Object[] {printer, "text"}) {
      ClassCastException e = assertThrows(ClassCastException.class, () -> FunctionCasts.castToFunction(wrong, 2));
      assertEquals(wrong.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function2", e.getMessage());
      assertFalse(e.getStackTrace()[0].getClassName().equals(FunctionCasts.class.getName()));
    }
  }

  /**
   * Argument types come from the Function1<String, Unit> the class implements. A bare arity-2
   * lambda shows Object for each argument and for the result.
   */
  @Test public void lambdaToStringShowsItsFunctionType() {
    assertEquals("(String) -> Unit", new Printer().toString());
    assertEquals("(Object, Object) -> Object", new ArityLambda<Object>(2) {}.toString());
  }

  /** A list whose size() is wrong, as that of a collection changing while it is copied. */
  static Collection<String> sized(int size, String... items) {
    return new AbstractCollection<String>() {
      @Override public Iterator<String> iterator() { return List.of(items).iterator(); }
      @Override public int size() { return size; }
    };
  }

  @Test public void copiesToArrays() {
    // An empty collection gives the shared empty array rather than a new one.
    assertSame(getEMPTY_ARRAY(), toArray(List.of()));
    // The copy follows the iterator, not size(): three items under size 2 give three elements, and
    // one item under size 3 gives one.
    assertArrayEquals(new Object[] {"a", "b", "c"}, toArray(sized(2, "a", "b", "c")));
    assertArrayEquals(new Object[] {"a"}, toArray(sized(3, "a")));
    String[] roomy = {"x", "x", "x"};
    // A large enough target is filled in place and gets null just after the last item. A target
    // that is too small is replaced by a new array of the right length.
    assertSame(roomy, toTypedArray(List.of("a"), roomy));
    assertArrayEquals(new String[] {"a", null, "x"}, roomy);
    assertArrayEquals(new String[] {"a", "b"}, toTypedArray(List.of("a", "b"), new String[1]));
    assertArrayEquals(new String[] {"a", "b", "c"}, toTypedArray(sized(2, "a", "b", "c"), new String[0]));
  }
}
