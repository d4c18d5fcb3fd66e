package util.collections;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Renders a lambda as its function type, for example "(String, Integer) -> Unit". The types come
 * from the FunctionN interface the lambda's class declares; a raw or missing one gives Object for
 * each of its arity parameters and for the result.
 */
public class ReflectionFactory {

    public String renderLambdaToString(ArityLambda<?> lambda) {
        Type[] typeArguments = null;
        for (Type type : lambda.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((Class<?>) ((ParameterizedType) type).getRawType()).getName().startsWith("kotlin.jvm.functions.")) {
                typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                break;
            }
        }
        int parameterCount = typeArguments == null ? lambda.arity() : typeArguments.length - 1;
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < parameterCount; i++) {
            builder.append(i == 0 ? "" : ", ").append(typeArguments == null ? "Object" : typeName(typeArguments[i]));
        }
        builder.append(") -> ").append(typeArguments == null ? "Object" : typeName(typeArguments[parameterCount]));
        return builder.toString();
    }

    private static String typeName(Type type) {
        return type instanceof Class ? ((Class<?>) type).getSimpleName() : type.getTypeName();
    }
}
