/*
 * Holds one shared IndexedProvider, built with argument 4, which ComponentGraph wraps.
 */
package splitinstall;

import util.IndexedProvider;

public final class ThreadPoolHolder {
    public static final IndexedProvider pool = new IndexedProvider(4);
}
