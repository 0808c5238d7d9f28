package app.mapping;

/** Tests one value. (Java, so that Kotlin users may take the value as nullable or not.) */
public interface Predicate {
    boolean test(Object value);
}
