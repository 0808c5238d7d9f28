/*
 * Builds a plain Gson with only the shared exclusion strategy and null serialization, without the
 * custom adapters of GsonFactorySupplier.
 */
package app.util;

import com.google.common.base.Supplier;
import com.google.gson.GsonBuilder;
import com.quavenor.core.util.GsonStrategy;

public final class GsonSupplier implements Supplier {
    public GsonSupplier() {
    }

    @Override
    public final Object get() {
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(GsonStrategy.INSTANCE);
        // Null fields are written as null, not dropped.
        builder.serializeNulls();
        return builder.create();
    }
}
