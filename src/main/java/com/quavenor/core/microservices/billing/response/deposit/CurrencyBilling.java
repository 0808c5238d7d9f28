package com.quavenor.core.microservices.billing.response.deposit;

import java.util.Objects;

/**
 * A currency the cashbox takes deposits in: its id, its code ([getName], for example "USD"), the
 * amount format with {@code %s} for the number, and whether it is fiat or crypto. Java, so Kotlin
 * callers may read the getters as properties or call them.
 */
public final class CurrencyBilling implements java.io.Serializable {

    private final long id;
    private final String name;
    private final String mask;
    private final CurrencyType type;

    public CurrencyBilling(long id, String name, String mask, CurrencyType type) {
        this.id = id;
        this.name = name;
        this.mask = mask;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The same as {@link #getName()}. */
    public String code() {
        return name;
    }

    public String getMask() {
        return mask;
    }

    public String mask() {
        return mask;
    }

    public CurrencyType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyBilling)) return false;
        CurrencyBilling other = (CurrencyBilling) o;
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(mask, other.mask)
                && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, mask, type);
    }
}
