package platform;

/**
 * Attaches an exception that was thrown while handling another one to that first exception.
 */
public abstract class ThrowableSuppressor {
  public abstract void recordSuppressed(Throwable throwable, Throwable suppressed);
}
