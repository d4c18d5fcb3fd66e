// Stand-in for the Play library's chunk digest checker: a plain class the component graph provides.
package digest;

public final class Digester {
}
