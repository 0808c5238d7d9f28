package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavenor.core.microservices.billing.response.deposit.CurrencyType;
import com.quavenor.core.microservices.billing.response.deposit.Limit;
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5;
import com.quavenor.core.microservices.billing.response.extraparams.ExtraParams;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads an entry of the server's cashbox ({@code get-cashbox}) as the {@link PaymentMethod} it
 * describes: its id, names, icon, tag ("mine", "recommended", else other), flags, its limits per
 * currency code ("limits"), its processing time ("processing_time"), the kinds of currency it pays in
 * ("currencies", such as "CRYPTO") and the fields its form asks for ("extra_params"). An entry whose "type" is
 * "one_click" (a {@link CashboxItemType}, as {@link CashboxItem#getName()} names it) is a card saved by
 * an earlier deposit: a {@link OneClick} of the method "pay_method_id", with its "params" and "requirements".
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
        Map<String, Limit> limits = context.deserialize(item.get("limits"), new TypeToken<Map<String, Limit>>() {}.getType());
        ProcessingTimeV5 processingTime = context.deserialize(item.get("processing_time"), ProcessingTimeV5.class);
        if (CashboxItemType.ONE_CLICK.name().equalsIgnoreCase(string(item, "type"))) {
            JsonElement payMethodId = item.get("pay_method_id");
            return new OneClick(item.get("id").getAsLong(), payMethodId == null || payMethodId.isJsonNull() ? 0L : payMethodId.getAsLong(),
                    string(item, "display_name"), string(item, "icon"), methodTag, flag(item, "is_disabled"),
                    string(item, "disabled_reason"), limits, null, processingTime,
                    context.<Map<String, Object>>deserialize(item.get("params"), new TypeToken<Map<String, Object>>() {}.getType()),
                    context.<List<String>>deserialize(item.get("requirements"), new TypeToken<List<String>>() {}.getType()));
        }
        List<CurrencyType> currencies = context.deserialize(item.get("currencies"), new TypeToken<List<CurrencyType>>() {}.getType());
        return new PaymentMethod(item.get("id").getAsLong(), string(item, "name"), string(item, "display_name"),
                string(item, "icon"), methodTag, flag(item, "is_disabled"), string(item, "disabled_reason"),
                flag(item, "is_redirect"), flag(item, "is_preferred"), currencies == null ? new ArrayList<>() : currencies,
                limits, null, null, processingTime, context.<ExtraParams>deserialize(item.get("extra_params"), ExtraParams.class));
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
