package app.mapping;

/** Maps one value to another. (Java, so that Kotlin users may take the value as nullable or not.) */
public interface Mapper {
    Object apply(Object value);
}
