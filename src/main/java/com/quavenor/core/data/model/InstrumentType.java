package com.quavenor.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind of a traded instrument. Options (binary, turbo, digital, blitz, FX options, trailing)
 * expire; margin kinds trade with leverage; FOREX, CFD and crypto without. Java, so Kotlin callers
 * may read the is-checks as properties or call them.
 */
public enum InstrumentType implements Parcelable {
    // The first commit reads some kinds by their place: 0 and 1 are the binary options (sold together, selected as
    // bets), 3 the deal made of several options (shown as its sub-positions), 5 invest (its top assets).
    BINARY_INSTRUMENT("binary"),
    TURBO_INSTRUMENT("turbo"),
    DIGITAL_INSTRUMENT("digital"),
    MULTI_INSTRUMENT("multi"),
    BLITZ_INSTRUMENT("blitz"),
    INVEST_INSTRUMENT("invest"),
    FX_INSTRUMENT("fx"),
    TRAILING_INSTRUMENT("trailing"),
    FOREX_INSTRUMENT("forex"),
    CFD_INSTRUMENT("cfd"),
    CRYPTO_INSTRUMENT("crypto"),
    MARGIN_FOREX_INSTRUMENT("margin-forex"),
    MARGIN_CFD_INSTRUMENT("margin-cfd"),
    MARGIN_CRYPTO_INSTRUMENT("margin-crypto"),
    UNKNOWN("unknown");

    /** The name the server gives this kind. */
    public final String serverValue;

    InstrumentType(String serverValue) {
        this.serverValue = serverValue;
    }

    public String getServerValue() {
        return serverValue;
    }

    /**
     * The name the chart knows a deal's kind by: for an option, the name of its kind of option
     * ({@link #toOptionAssetType()}, lower case, such as "digital"); for any other kind, its
     * server name.
     */
    public String getOptionAssetOrInstrumentValue() {
        return isOption() ? toOptionAssetType().name().toLowerCase(java.util.Locale.ROOT) : serverValue;
    }

    /** The kind as the app handles it locally; every known kind stands for itself. */
    public InstrumentType toLocalInstrumentType() {
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<InstrumentType> CREATOR = new Parcelable.Creator<InstrumentType>() {
        @Override
        public InstrumentType createFromParcel(Parcel source) {
            return valueOf(source.readString());
        }

        @Override
        public InstrumentType[] newArray(int size) {
            return new InstrumentType[size];
        }
    };

    /** The kind with this server name; UNKNOWN for none. */
    public static InstrumentType fromServerValue(String value) {
        for (InstrumentType type : values()) {
            if (type.serverValue.equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public boolean isBinary() {
        return this == BINARY_INSTRUMENT || this == TURBO_INSTRUMENT;
    }

    public boolean isOption() {
        switch (this) {
            case BINARY_INSTRUMENT:
            case TURBO_INSTRUMENT:
            case DIGITAL_INSTRUMENT:
            case BLITZ_INSTRUMENT:
            case FX_INSTRUMENT:
            case TRAILING_INSTRUMENT:
                return true;
            default:
                return false;
        }
    }

    public boolean isMarginal() {
        return this == MARGIN_FOREX_INSTRUMENT || this == MARGIN_CFD_INSTRUMENT || this == MARGIN_CRYPTO_INSTRUMENT;
    }

    /**
     * The margin kind that shares this kind's cross margin: forex, CFD and crypto deals are
     * counted on their margin kinds; every other kind (the margin ones too) stands for itself.
     */
    public InstrumentType crossInstrumentType() {
        switch (this) {
            case FOREX_INSTRUMENT:
                return MARGIN_FOREX_INSTRUMENT;
            case CFD_INSTRUMENT:
                return MARGIN_CFD_INSTRUMENT;
            case CRYPTO_INSTRUMENT:
                return MARGIN_CRYPTO_INSTRUMENT;
            default:
                return this;
        }
    }

    public boolean isTrailing() {
        return this == TRAILING_INSTRUMENT;
    }

    public boolean isInvest() {
        return this == INVEST_INSTRUMENT;
    }

    /** The kind of deal that the portfolio lists this type's deals under. */
    public OptionAssetType toOptionAssetType() {
        switch (this) {
            case BINARY_INSTRUMENT:
            case TURBO_INSTRUMENT:
                return OptionAssetType.BINARY;
            case DIGITAL_INSTRUMENT:
                return OptionAssetType.DIGITAL;
            case BLITZ_INSTRUMENT:
                return OptionAssetType.BLITZ;
            case FX_INSTRUMENT:
                return OptionAssetType.FX;
            case TRAILING_INSTRUMENT:
                return OptionAssetType.TRAILING;
            case FOREX_INSTRUMENT:
            case MARGIN_FOREX_INSTRUMENT:
                return OptionAssetType.FOREX;
            case CFD_INSTRUMENT:
            case MARGIN_CFD_INSTRUMENT:
                return OptionAssetType.CFD;
            case CRYPTO_INSTRUMENT:
            case MARGIN_CRYPTO_INSTRUMENT:
                return OptionAssetType.CRYPTO;
            case INVEST_INSTRUMENT:
                return OptionAssetType.INVEST;
            default:
                return OptionAssetType.UNKNOWN;
        }
    }
}
