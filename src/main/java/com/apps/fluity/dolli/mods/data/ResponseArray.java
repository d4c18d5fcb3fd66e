/*
 * Holds a list of Mod objects. The Object-typed contains, indexOf, lastIndexOf and remove
 * overrides first check that the argument is a Mod, returning false or -1 otherwise. They then
 * delegate to the Mod-typed overloads, which call ArrayList.
 */
package com.apps.fluity.dolli.mods.data;

import java.util.ArrayList;

public final class ResponseArray extends ArrayList<Mod> {

    public boolean contains(Mod mod) {
        return super.contains(mod);
    }

    @Override
    public final boolean contains(Object o) {
        // A null argument also fails instanceof, so contains(null) is false even if the list holds
        // a null entry.
        if (!(o instanceof Mod)) {
            return false;
        }
        return contains((Mod) o);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Mod mod) {
        return super.indexOf(mod);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Mod)) {
            // Non-Mod and null arguments give -1 without searching.
            return -1;
        }
        return indexOf((Mod) o);
    }

    public int lastIndexOf(Mod mod) {
        return super.lastIndexOf(mod);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Mod)) {
            return -1;
        }
        return lastIndexOf((Mod) o);
    }

    /**
     * Delegates through removeAt to ArrayList's index-based remove, which throws for an index
     * outside 0 to size minus 1.
     */
    public final Mod removeAtIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(Mod mod) {
        return super.remove(mod);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof Mod)) {
            return false;
        }
        return remove((Mod) o);
    }

    public Mod removeAt(int i) {
        // The int argument selects remove(int), removing by position rather than by equality.
        return remove(i);
    }

    @Override
    public final int size() {
        // getSize calls super.size(), so this does not recurse.
        return getSize();
    }
}
