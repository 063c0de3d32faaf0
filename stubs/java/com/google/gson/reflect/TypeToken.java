// Stand-in for the JSON library's type token (library code not available here).
package com.google.gson.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclass it with a type argument to capture that type in b.
 */
public class TypeToken<T> {
    public final Type b;

    protected TypeToken() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private TypeToken(Type type) {
        b = type;
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }
}
