package app.observable;

import annotations.ExperimentalApi;

import com.google.common.base.Supplier;
import com.quavenor.hor.IQApp;
import com.quavenor.hor.app.IQHorApplication;

import logging.Logger2;

/**
 * Represents a value that generates events when changed.
 *
 * @param <T> the type of the value
 */
@ExperimentalApi
public final class ObservableValue<T> {

    public final Supplier<ValueChangeEvent<T>> eventSupplier;
    public final T defaultValue;

    /**
     * Stays null until a value is set. Setting null later makes getValue fall back to the default
     * again.
     */
    public T currentValue;

    public ObservableValue(Supplier<ValueChangeEvent<T>> eventSupplier,
                           T defaultValue) {
        this.eventSupplier = eventSupplier;
        this.defaultValue = defaultValue;
    }

    /**
     * Gets the current value, or the default value if none is set.
     *
     * @return the current value
     */
    public final T getValue() {
        return currentValue == null ? defaultValue : currentValue;
    }

    /**
     * Sets a new value.
     *
     * @param newValue the new value
     * @return {@code true} if {@code newValue} differs from the old value and the given value has been set, {@code false} otherwise
     */
    public final boolean setValue(T newValue) {
        // Null-aware equals check. Setting the same value again logs nothing, posts nothing and
        // returns false.
        if (currentValue == null ? newValue != null : !currentValue.equals(newValue)) {
            Logger2.log(ObservableValue.class.getName(), "Change value. old=" + currentValue + ", new=" + newValue, null);
            currentValue = newValue;
            // The event comes from the supplier on each change. Its value is filled in before it
            // is posted.
            ValueChangeEvent<T> event = eventSupplier.get();
            event.value = newValue;
            // With no application instance, the value still changes and true is returned. Only the
            // bus post is skipped.
            IQApp app = IQApp.Companion.instance();
            if (app != null) {
                ((IQHorApplication) app).eventBus().post(event);
            }
            return true;
        }
        return false;
    }
}
