// Stand-in for androidx.camera.camera2.internal.w0_2, a class of a shrunk build: the app uses an
// instance as a mapping function that passes its value on, and its method b to start the JSON
// object of an analytics event's parameters (the other arguments are the names that must not be null).
package androidx.camera.camera2.internal;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public final class w0_2<T> implements Function<T, T> {
    @Override
    public T apply(T value) {
        return value;
    }

    public static JsonObject b(String value, String valueName, String key, String keyName) {
        if (value == null) throw new NullPointerException(valueName);
        if (key == null) throw new NullPointerException(keyName);
        return new JsonObject();
    }
}
