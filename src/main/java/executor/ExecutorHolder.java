package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor the downloads run on.
 */
public final class ExecutorHolder {
  public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
}
