package util.collections;

import static org.junit.Assert.*;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class CollectionsTest {
  static final class Printer extends ArityLambda<Unit> implements Function1<String, Unit> {
    Printer() { super(1); }
    @Override public Unit invoke(String s) { return Unit.INSTANCE; }
  }

  @Test public void castToFunctionChecksArity() {
    Printer printer = new Printer();
    assertSame(printer, FunctionCasts.castToFunction(printer, 1));
    assertNull(FunctionCasts.castToFunction(null, 3));
    Object wide = new ArityLambda<Object>(2) {}; // a declared arity counts, not the interfaces
    assertSame(wide, FunctionCasts.castToFunction(wide, 2));
    for (Object wrong : new Object[] {printer, "text"}) {
      try {
        FunctionCasts.castToFunction(wrong, 2);
        fail();
      } catch (ClassCastException e) {
        assertEquals(wrong.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function2", e.getMessage());
        assertEquals(CollectionsTest.class.getName(), e.getStackTrace()[0].getClassName());
      }
    }
  }

  @Test public void lambdaToStringShowsItsFunctionType() {
    assertEquals("(String) -> Unit", new Printer().toString());
    assertEquals("(Object, Object) -> Object", new ArityLambda<Object>(2) {}.toString());
  }

  /** A list whose size() is wrong, as a collection changing while it is copied is. */
  static List<String> sized(int size, String... items) {
    return new AbstractList<String>() {
      @Override public String get(int i) { return items[i]; }
      @Override public int size() { return size; }
      @Override public java.util.Iterator<String> iterator() { return Arrays.asList(items).iterator(); }
    };
  }

  @Test public void copiesToArrays() {
    assertSame(CollectionToArrayKtKt.getEMPTY_ARRAY(), CollectionToArrayKtKt.toArray(Collections.emptyList()));
    assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKtKt.toArray(sized(2, "a", "b", "c")));
    assertArrayEquals(new Object[] {"a"}, CollectionToArrayKtKt.toArray(sized(3, "a")));
    String[] roomy = {"x", "x", "x"};
    assertSame(roomy, CollectionToArrayKtKt.toTypedArray(List.of("a"), roomy));
    assertArrayEquals(new String[] {"a", null, "x"}, roomy);
    assertArrayEquals(new String[] {"a", "b"}, CollectionToArrayKtKt.toTypedArray(List.of("a", "b"), new String[1]));
    assertArrayEquals(new String[] {"a", "b", "c"}, CollectionToArrayKtKt.toTypedArray(sized(2, "a", "b", "c"), new String[0]));
  }
}
