/*
 * Implements the ThrowableSuppressor hook by adding suppressed to throwable.
 */
package errors;

import platform.ThrowableSuppressor;

// Records suppressed exceptions through java.lang.Throwable.
public class SuppressedExceptionHelper extends ThrowableSuppressor {
  @Override
  public void recordSuppressed(Throwable throwable, Throwable suppressed) {
    throwable.addSuppressed(suppressed);
  }
}
