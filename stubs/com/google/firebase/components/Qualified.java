// Stand-in for Firebase's component model (com.google.firebase.components): a type with a qualifier.
package com.google.firebase.components;

public final class Qualified<T> {
    private final Class<?> qualifier;
    private final Class<T> type;

    public Qualified(Class<?> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Qualified<T> qualified(Class<?> qualifier, Class<T> type) {
        return new Qualified<>(qualifier, type);
    }
}
