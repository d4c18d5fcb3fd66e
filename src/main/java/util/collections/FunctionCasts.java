/*
 * Checks at run time that an object is a Kotlin function with a given parameter count and throws a
 * ClassCastException if it is not. castToFunction asks isFunctionOfArity for the count, which
 * reads it from Arity when it can and otherwise from the FunctionN interface the object
 * implements. On a mismatch throwCastException builds the message, and sanitizeStackTrace removes
 * this class's frames so the trace starts at the caller.
 */
package util.collections;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.Function;

public class FunctionCasts {

    /**
     * Returns obj unchanged when it passes, and null passes for any arity. An ArityLambda built
     * with 0 passes for arity 0, but for arity 1 it throws with a message ending cannot be cast to
     * kotlin.jvm.functions.Function1.
     */
    public static Object castToFunction(Object obj, int arity) {
        if (obj == null) {
            return null;
        }
        if (!isFunctionOfArity(obj, arity)) {
            throwCastException(obj, "kotlin.jvm.functions.Function" + arity);
        }
        return obj;
    }

    private static boolean isFunctionOfArity(Object functionObj, int arity) {
        // Anything that does not implement kotlin.Function fails at once, whatever its count.
        if (!(functionObj instanceof Function)) {
            return false;
        }
        int functionAritiy;
        // Arity is tested first, so a stored count beats any FunctionN interface: an ArityLambda
        // built with 2 that also implements Function0 counts as 2. After that, the first matching
        // interface in the chain wins.
        if (functionObj instanceof Arity) {
            functionAritiy = ((Arity) functionObj).arity();
        } else if (functionObj instanceof Function0) {
            functionAritiy = 0;
        } else if (functionObj instanceof Function1) {
            functionAritiy = 1;
        } else if (functionObj instanceof Function2) {
            functionAritiy = 2;
        } else if (functionObj instanceof Function3) {
            functionAritiy = 3;
        } else if (functionObj instanceof Function4) {
            functionAritiy = 4;
        } else if (functionObj instanceof Function5) {
            functionAritiy = 5;
        } else if (functionObj instanceof Function6) {
            functionAritiy = 6;
        } else if (functionObj instanceof Function7) {
            functionAritiy = 7;
        } else if (functionObj instanceof Function8) {
            functionAritiy = 8;
        } else if (functionObj instanceof Function9) {
            functionAritiy = 9;
        } else if (functionObj instanceof Function10) {
            functionAritiy = 10;
        } else if (functionObj instanceof Function11) {
            functionAritiy = 11;
        } else if (functionObj instanceof Function12) {
            functionAritiy = 12;
        } else if (functionObj instanceof Function13) {
            functionAritiy = 13;
        } else if (functionObj instanceof Function14) {
            functionAritiy = 14;
        } else if (functionObj instanceof Function15) {
            functionAritiy = 15;
        } else if (functionObj instanceof Function16) {
            functionAritiy = 16;
        } else if (functionObj instanceof Function17) {
            functionAritiy = 17;
        } else if (functionObj instanceof Function18) {
            functionAritiy = 18;
        } else if (functionObj instanceof Function19) {
            functionAritiy = 19;
        } else if (functionObj instanceof Function20) {
            functionAritiy = 20;
        } else if (functionObj instanceof Function21) {
            functionAritiy = 21;
        } else if (functionObj instanceof Function22) {
            functionAritiy = 22;
        } else {
            // A Function that matches none of the tests gets -1, which is not equal to any arity
            // from 0 to 22.
            functionAritiy = -1;
        }
        if (functionAritiy == arity) {
            return true;
        }
        return false;
    }

    /**
     * Always throws; the null branch matters only for direct callers, because castToFunction
     * returns early on null.
     */
    public static void throwCastException(Object obj, String className) {
        String objClassName;
        if (obj == null) {
            objClassName = "null";
        } else {
            objClassName = obj.getClass().getName();
        }
        String message = objClassName + " cannot be cast to " + className;
        ClassCastException exception = new ClassCastException(message);
        sanitizeStackTrace(exception, FunctionCasts.class.getName());
        throw exception;
    }

    /**
     * Drops the stack frames up to and including the last one of the named class, so the trace
     * starts at the caller.
     */
    private static void sanitizeStackTrace(Throwable throwable, String className) {
        // With frames throwCastException, castToFunction and Caller.run, lastIndex ends at 1 and
        // the trace keeps only Caller.run. If no frame matches, lastIndex stays -1 and the copy
        // starts at 0, so the whole trace is kept.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIndex = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, stackTrace.length));
    }
}
