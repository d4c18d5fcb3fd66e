/*
 * Base for function objects that carry their parameter count, fixed in the constructor and read
 * back through arity(); toString hands off to the shared ReflectionSupport factory.
 */
package util.collections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArityLambda<R> implements Arity<R>, Serializable {

    public final int arity;

    @Override
    public String toString() {
        String renderLambdaToString = ReflectionSupport.reflectionFactory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    public ArityLambda(int i) {
        this.arity = i;
    }

    @Override
    public int arity() {
        return this.arity;
    }
}
