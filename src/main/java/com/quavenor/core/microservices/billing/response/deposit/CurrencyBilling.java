package com.quavenor.core.microservices.billing.response.deposit;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * A currency the cashbox takes deposits in: its id, its code ([getName], for example "USD"), the
 * amount format with {@code %s} for the number, and whether it is fiat or crypto. Java, so Kotlin
 * callers may read the getters as properties or call them.
 */
public final class CurrencyBilling implements java.io.Serializable, Parcelable {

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

    /** The mask that amounts in this currency are written with (the same as {@link #getMask()}). */
    public String getCurrency() {
        return getMask();
    }

    public String mask() {
        return mask;
    }

    /** The same as {@link #getType()}. */
    public CurrencyType currencyType() {
        return getType();
    }

    /** The same as {@link #getType()}, for the Kotlin callers that read it as the property {@code currencyType}. */
    public CurrencyType getCurrencyType() {
        return getType();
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

    /** Kept across a screen's recreation: written as id, code, mask and the type's name (or null). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(mask);
        dest.writeString(type == null ? null : type.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CurrencyBilling> CREATOR = new Parcelable.Creator<CurrencyBilling>() {
        @Override
        public CurrencyBilling createFromParcel(Parcel source) {
            long id = source.readLong();
            String name = source.readString();
            String mask = source.readString();
            String type = source.readString();
            return new CurrencyBilling(id, name, mask, type == null ? null : CurrencyType.valueOf(type));
        }

        @Override
        public CurrencyBilling[] newArray(int size) {
            return new CurrencyBilling[size];
        }
    };
}
