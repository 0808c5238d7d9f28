/*
 * Builds the app's configured Gson, which GsonHolder memoizes as adaptedGson. It adds the Kotlin
 * and enum adapter factories, custom deserializers for three response types, the shared exclusion
 * strategy and null serialization. A new Gson is built on each call, so it is costly unless
 * memoized.
 */
package app.util;

import app.profile.ProfileSaveDataResponse;

import com.google.common.base.Supplier;
import com.google.gson.GsonBuilder;
import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfo;
import com.quavenor.core.microservices.chat.response.vip.VipManagerDeserializer;
import com.quavenor.core.util.GsonEnumAdapterFactory;
import com.quavenor.core.util.GsonStrategy;
import com.quavenor.core.util.KotlinGsonAdapterFactory;
import com.quavenor.mobbtech.connect.response.ArrayBuybackResponse;
import com.quavenor.mobbtech.connect.response.ProfileSaveDataResponseDeserializer;

public final class GsonFactorySupplier implements Supplier {
    public GsonFactorySupplier() {
    }

    @Override
    public final Object get() {
        GsonBuilder builder = new GsonBuilder();
        KotlinGsonAdapterFactory factory = new KotlinGsonAdapterFactory();
        builder.registerTypeAdapterFactory(factory);
        builder.registerTypeAdapterFactory(new GsonEnumAdapterFactory());
        // registerTypeAdapter binds exactly this one class; subclasses of these types are not
        // covered by these deserializers.
        builder.registerTypeAdapter(ArrayBuybackResponse.class, new ArrayBuybackResponse.BuybackResponseDeserializer());
        builder.registerTypeAdapter(ProfileSaveDataResponse.class, new ProfileSaveDataResponseDeserializer());
        builder.registerTypeAdapter(ManagerContactInfo.class, new VipManagerDeserializer());
        // The same exclusion strategy as GsonSupplier, so both Gson instances skip the same
        // fields.
        builder.setExclusionStrategies(GsonStrategy.INSTANCE);
        // Null fields are written as JSON null instead of being left out.
        builder.serializeNulls();
        return builder.create();
    }
}
