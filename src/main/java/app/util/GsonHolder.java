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

    /** The same as {@link #getGson()}, under the other name its callers use. */
    public static Gson get() {
        return getGson();
    }

    /** The plain Gson ({@link #defaultGson}), built on first use; the name its Java callers read. */
    public static final Supplier<Gson> lazySerializer = defaultGson;

    /** The plain Gson ({@link #defaultGson}), which writes nulls; for data the app stores itself. */
    public static Gson serializer() {
        return lazySerializer.get();
    }

    /** The app's JSON reader, which reads a text as a given class. */
    public static app.lambda.JsonParser parser() {
        return app.lambda.JsonParser.instance();
    }
}
