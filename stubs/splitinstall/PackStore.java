// Stand-in for the Play library's asset-pack store (the packs kept on the device): a plain class the component
// graph provides.
package splitinstall;

public final class PackStore {
}
