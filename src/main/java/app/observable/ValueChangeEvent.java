/*
 * Event payload that ObservableValue fills and posts, and toString shows only the held value.
 */
package app.observable;

public class ValueChangeEvent<T> {
    public T value;

    @Override
    public final String toString() {
        return value.toString();
    }
}
