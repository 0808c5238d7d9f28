package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import java.io.Serializable;

/**
 * One entry of the deposit cashbox: a payment method, a saved one-click card or a pending crypto
 * deposit. Java, so that Kotlin callers may read each value as a property or call it.
 */
@com.google.gson.annotations.JsonAdapter(CashboxItemDeserializer.class)
public abstract class CashboxItem implements Serializable {

    private final long longId;
    private final PaymentMethodTag tag;
    private final boolean disabled;
    private final String disabledReason;

    protected CashboxItem(long longId, PaymentMethodTag tag, boolean disabled, String disabledReason) {
        this.longId = longId;
        this.tag = tag == null ? PaymentMethodTag.OTHER : tag;
        this.disabled = disabled;
        this.disabledReason = disabledReason;
    }

    public abstract CashboxItemType getType();

    public long getLongId() {
        return longId;
    }

    /** Unique across kinds: the kind and the id. */
    public String getUniqueId() {
        return getType().name() + ":" + longId;
    }

    public PaymentMethodTag getTag() {
        return tag;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String getDisabledReason() {
        return disabledReason;
    }

    /** The name shown for the item in a list of methods: by default its kind, in lower case. */
    public String getName() {
        return getType().name().toLowerCase(java.util.Locale.ROOT);
    }

    /** Whether paying opens the provider's own page. */
    public boolean isRedirect() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        return longId == ((CashboxItem) o).longId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(longId) * 31 + getType().hashCode();
    }
}
