/*
 * A regular deposit method of the cashbox. On top of PayMethod it holds the server name, icon,
 * redirect and preferred flags, the currency kinds it pays in, the form's extra params and an
 * optional AML restriction. The restriction's limits map is also handed to PayMethod as its AML
 * limits, so getAmlLimits() and getAmlRestriction().getLimits() return the same map.
 * CashboxItemDeserializer builds one for every entry whose "type" isn't "one_click", and passes
 * null max amounts and a null restriction.
 */
package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import com.quavenor.core.microservices.billing.response.deposit.CurrencyType;
import com.quavenor.core.microservices.billing.response.deposit.Limit;
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5;
import com.quavenor.core.microservices.billing.response.extraparams.ExtraParams;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** A deposit method of the cashbox (card, wallet, bank transfer, ...). */
public class PaymentMethod extends PayMethod {

    /** The amount above which the method asks for anti-money-laundering checks, per currency code. */
    public static final class AmlRestriction implements Serializable {
        private final Map<String, Double> limits;

        public AmlRestriction(Map<String, Double> limits) {
            this.limits = limits;
        }

        public Map<String, Double> getLimits() {
            return limits;
        }
    }

    private final long id;
    private final String name;
    private final String iconName;
    private final boolean redirect;
    private final boolean preferred;
    private final List<CurrencyType> currencies;
    /**
     * As a transient field it is skipped by Java serialization and by Gson's default field
     * reflection; here it is filled from the "extra_params" that CashboxItemDeserializer reads.
     */
    private final transient ExtraParams extraParams;
    private final AmlRestriction amlRestriction;

    public PaymentMethod(long id, String name, String displayName, String iconName, PaymentMethodTag tag,
                         boolean disabled, String disabledReason, boolean redirect, boolean preferred,
                         List<CurrencyType> currencies, Map<String, Limit> limits, Map<String, Double> maxAmounts,
                         AmlRestriction amlRestriction, ProcessingTimeV5 processingTime, ExtraParams extraParams) {
        // A null restriction leaves PayMethod with null AML limits.
        super(id, tag, disabled, disabledReason, displayName, limits, maxAmounts,
                amlRestriction == null ? null : amlRestriction.getLimits(), processingTime);
        this.id = id;
        this.name = name;
        this.iconName = iconName;
        this.redirect = redirect;
        this.preferred = preferred;
        this.currencies = currencies;
        this.amlRestriction = amlRestriction;
        this.extraParams = extraParams;
    }

    @Override
    public CashboxItemType getType() {
        // Every entry CashboxItemDeserializer doesn't read as one_click reports this type,
        // whatever its "type" says.
        return CashboxItemType.PAYMENT_METHOD;
    }

    @Override
    public long paymentMethodId() {
        // The method's own id doubles as its payment method id, unlike OneClick.
        return id;
    }

    public long getId() {
        return id;
    }

    /** The method's name on the server, for example "card". */
    @Override
    public String getName() {
        // Replaces PayMethod's getName, which returns the display name; getDisplayName() still
        // gives that.
        return name;
    }

    public String serverName() {
        return name;
    }

    public String iconName() {
        return iconName;
    }

    @Override
    public boolean isRedirect() {
        // CashboxItemDeserializer reads it from "is_redirect", and a missing or null value gives
        // false.
        return redirect;
    }

    public boolean isPreferred() {
        return preferred;
    }

    /**
     * CashboxItemDeserializer stores an empty list, not null, when "currencies" is missing.
     */
    public List<CurrencyType> getSupportedCurrencies() {
        return currencies;
    }

    public List<CurrencyType> currencies() {
        return currencies;
    }

    public AmlRestriction getAmlRestriction() {
        return amlRestriction;
    }

    public ExtraParams getExtraParams() {
        return extraParams;
    }

    @Override
    public String toString() {
        // Only id and name are shown, not limits or params.
        return "PaymentMethod(id=" + id + ", name=" + name + ")";
    }
}
