package com.google.b.c;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Equality and hash rest on runtimeType alone. rawType is derived from it, and the hash is cached
 * once because runtimeType is never reassigned after construction.
 */
public class TypeToken<T> {
    private Type runtimeType;
    private Class<? super T> rawType;
    private int cachedHash;

    /**
     * Only usable through a subclass that names a type argument, such as one extending
     * TypeToken<List<String>>. A raw subclass has a Class superclass and throws.
     */
    protected TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        if(superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.runtimeType = $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
            this.cachedHash = this.runtimeType.hashCode();
        }
    }

    private TypeToken(Type type) {
        this.runtimeType = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.cachedHash = this.runtimeType.hashCode();
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        return new TypeToken<>(type);
    }

    public static TypeToken<?> get(Type type) {
        return new TypeToken<>(type);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.runtimeType;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && $Gson$Types.equals(this.runtimeType, ((TypeToken<?>)other).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }
}
