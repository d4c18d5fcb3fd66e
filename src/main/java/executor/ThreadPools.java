/*
 * A process-wide singleton. Its executors field holds the fixed two-thread pool that the downloads
 * run on.
 */
package executor;

/**
 * Holds the app's executors.
 */
public final class ThreadPools {
  private static final ThreadPools INSTANCE = new ThreadPools();
  public final ExecutorHolder executors = new ExecutorHolder();

  public static ThreadPools getInstance() {
    return INSTANCE;
  }
}
