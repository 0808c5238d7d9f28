/*
 * Supplier of a new Gson JsonParser on each call; GsonHolder memoizes it into one shared parser.
 */
package app.util;

import com.google.common.base.Supplier;

public final class JsonParserSupplier implements Supplier {
    public JsonParserSupplier() {
    }

    @Override
    public final Object get() {
        return new com.google.gson.JsonParser();
    }
}
