// Stand-in for the Play library's asset-pack configuration: a plain class the component graph provides.
package splitinstall;

public final class Config {
}
