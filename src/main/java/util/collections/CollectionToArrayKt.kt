/*
 * Copies a collection into an array by iterating it and using size only as a starting capacity.
 * The array grows by half when the iterator yields more elements and is trimmed when it yields
 * fewer. toArray returns one shared empty array for empty input. toTypedArray follows the
 * fill-or-allocate contract of Java's Collection.toArray(T[]).
 */
package util.collections

val EMPTY_ARRAY: Array<Any?> = Array(0) { null }

public fun Collection<*>.toArray(): Array<Any?> {
    val result = toTypedArrayInternal(size)
    if (result == null) return EMPTY_ARRAY
    return result
}

/**
 * Returns null instead of an empty array when size is 0 or the iterator is empty, and callers map
 * that to their own empty result.
 */
internal fun <T> Collection<T>.toTypedArrayInternal(size: Int): Array<T?>? {
    if (size == 0) return null
    val iterator = this.iterator()
    if (!iterator.hasNext()) return null

    @Suppress("UNCHECKED_CAST")
    var result = arrayOfNulls<Any?>(size) as Array<T?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Reallocate when predicted size is not enough
            var newSize = (index * 3 + 1) ushr 1
            // For a very large index, index * 3 + 1 wraps past Int.MAX_VALUE, and the unsigned
            // shift can then land at or below index, which is how overflow is detected.
            if (newSize <= index) {
                // Growth overflowed: cap at the largest array size
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            @Suppress("UNCHECKED_CAST")
            val newContent = arrayOfNulls<Any>(newSize) as Array<T?>
            result.copyInto(newContent)
            result = newContent
        } else if (!iterator.hasNext()) {
            // Shrink to fit
            @Suppress("UNCHECKED_CAST")
            val newContent = arrayOfNulls<Any>(index) as Array<T?>
            // For example, a size hint of 5 with 3 elements yields a 3-slot copy.
            result.copyInto(newContent, 0, 0, index)
            return newContent
        }
    }
}

fun <T> Collection<T>.toTypedArray(typedArray: Array<T?>): Array<T?> {
    val size = size
    if (size == 0) {
        if (typedArray.size > 0)
            typedArray[0] = null
    } else {
        val iterator = iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var resultArray = if (size <= typedArray.size) {
                typedArray
            } else {
                // When the given array is too small, a new array of the same runtime component
                // type is made by reflection, so an Array<String> argument yields a String array.
                java.lang.reflect.Array.newInstance(typedArray.javaClass.componentType, size) as Array<T?>
            }
            var i = 0
            while (true) {
                resultArray[i++] = iterator.next()
                if (i >= resultArray.size) {
                    // An array that is filled exactly is returned without an end marker, since no
                    // slot is left for one.
                    if (!iterator.hasNext())
                        return resultArray;
                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        // Growth overflowed: cap at the largest array size
                        if (i >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    resultArray =  resultArray.copyOf(newSize);
                } else if (!iterator.hasNext()) {
                    // Copying 2 elements into a 5-slot array fills slots 0 and 1, sets slot 2 to
                    // null to mark the end, and returns the caller's array; an array that was
                    // grown is trimmed to i instead.
                    if (resultArray === typedArray) {
                        typedArray[i] = null
                        return typedArray;
                    }
                    return resultArray.copyOf(i);
                }
            }
        } else {
            if (typedArray.size > 0)
                typedArray[0] = null
        }
    }
    return typedArray
}
