package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavenor.core.microservices.billing.response.deposit.Limit;
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Reads an entry of the server's cashbox ({@code get-cashbox}) as the {@link PaymentMethod} it
 * describes: its id, names, icon, tag ("mine", "recommended", else other), flags, its limits per
 * currency code ("limits") and its processing time ("processing_time").
 */
public final class CashboxItemDeserializer implements JsonDeserializer<CashboxItem> {

    @Override
    public CashboxItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject item = json.getAsJsonObject();
        String tag = string(item, "tag");
        PaymentMethodTag methodTag = PaymentMethodTag.OTHER;
        for (PaymentMethodTag value : PaymentMethodTag.values()) {
            if (value.name().equalsIgnoreCase(tag)) methodTag = value;
        }
        return new PaymentMethod(item.get("id").getAsLong(), string(item, "name"), string(item, "display_name"),
                string(item, "icon"), methodTag, flag(item, "is_disabled"), string(item, "disabled_reason"),
                flag(item, "is_redirect"), flag(item, "is_preferred"), new ArrayList<>(),
                context.<Map<String, Limit>>deserialize(item.get("limits"), new TypeToken<Map<String, Limit>>() {}.getType()),
                null, null, context.<ProcessingTimeV5>deserialize(item.get("processing_time"), ProcessingTimeV5.class), null);
    }

    private static String string(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean flag(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
