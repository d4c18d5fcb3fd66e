/*
 * A process-wide registry of downloads that are under way, keyed by download id. It is a
 * ConcurrentHashMap, so several threads can add and remove entries. DownloadRunnable removes its
 * own task when it ends. sequenceGenerator counts atomically.
 */
package queue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import request.DownloadTask;

/**
 * The downloads under way, by download id.
 */
public final class DownloadManager {
  private static final DownloadManager INSTANCE = new DownloadManager();
  public final Map<Integer, DownloadTask> requests = new ConcurrentHashMap<>();
  public final AtomicInteger sequenceGenerator = new AtomicInteger();

  public static DownloadManager getInstance() {
    return INSTANCE;
  }
}
