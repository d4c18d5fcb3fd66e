// Stand-in for the Play library's holder of the background executor provider the component graph reads.
package splitinstall;

public final class ExecutorProviderHolder {
    public static final ExecutorProvider provider = new ExecutorProvider();
}
