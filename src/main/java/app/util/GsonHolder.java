package app.util;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.gson.Gson;

/**
 * Static holders for the shared Gson instances and the JSON parser.
 */
public final class GsonHolder {
    public static final Supplier<Gson> defaultGson = Suppliers.memoize(new GsonSupplier());
    public static final Supplier<com.google.gson.JsonParser> jsonParser = Suppliers.memoize(new JsonParserSupplier());
    public static final Supplier<Gson> adaptedGson = Suppliers.memoize(new GsonFactorySupplier());

    public static Gson getGson() {
        // Returns the adapted Gson with custom deserializers, not defaultGson.
        return adaptedGson.get();
    }

    /** The same as {@link #getGson()}, under the name its Kotlin callers use. */
    public static Gson gson() {
        return getGson();
    }
}
