/*
 * Picks the ReflectionFactory exposed through reflectionFactory once, when the class is first
 * initialised: the full implementation loaded by name when it can be found and built, and a plain
 * ReflectionFactory otherwise. It also holds a shared empty KClass array.
 */
package util.collections;

import kotlin.reflect.KClass;

public class ReflectionSupport {

    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] emptyArray;

    static {
        ReflectionFactory loadedFactory = null;
        try {
            // newInstance needs an accessible no-argument constructor, and any of the four caught
            // failures leaves loadedFactory null.
            ReflectionFactory implementation = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            loadedFactory =
                    implementation;
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        ReflectionFactory selectedFactory = loadedFactory;
        // fall back to the basic factory when full reflection is not available
        if (loadedFactory  ==null) {
            ReflectionFactory fallbackFactory = new ReflectionFactory();
            selectedFactory =  fallbackFactory;
        }
        reflectionFactory =  selectedFactory;
        emptyArray = new KClass[0];
    }
}
