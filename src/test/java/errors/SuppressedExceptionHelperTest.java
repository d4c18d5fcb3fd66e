/*
 * Checks that recordSuppressed attaches the close error to the read error, so that getSuppressed
 * returns exactly that one exception.
 */
package errors;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class SuppressedExceptionHelperTest {
  @Test public void recordsSuppressed() {
    Throwable error = new IOException("read");
    Throwable closeError = new IOException("close");
    new SuppressedExceptionHelper().recordSuppressed(error, closeError);
    assertArrayEquals(new Throwable[] {closeError}, error.getSuppressed());
  }
}
