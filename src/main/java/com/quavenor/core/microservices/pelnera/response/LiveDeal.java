package com.quavenor.core.microservices.pelnera.response;

import com.google.gson.annotations.SerializedName;
import com.quavenor.core.data.model.InstrumentType;

/**
 * A deal another trader just made, as the live-deals stream sends it: who made it (id, name,
 * avatar, country and its flag), on which asset and instrument type, for how much, when, and
 * whether it was a call and a big deal. The name, avatar and big flag may be missing.
 */
public final class LiveDeal {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("amount")
    private double amount;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("active_id")
    private int activeId;
    @SerializedName("instrument_type")
    private InstrumentType instrumentType;
    @SerializedName("is_big")
    private Boolean isBig;
    @SerializedName("is_call")
    private boolean isCall;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("flag")
    private String flag;
    @SerializedName("country_id")
    private int countryId;

    public LiveDeal(long userId, double amount, long createdAt, int activeId, InstrumentType instrumentType,
                    Boolean isBig, boolean isCall, String name, String avatar, String flag, int countryId) {
        this.userId = userId;
        this.amount = amount;
        this.createdAt = createdAt;
        this.activeId = activeId;
        this.instrumentType = instrumentType;
        this.isBig = isBig;
        this.isCall = isCall;
        this.name = name;
        this.avatar = avatar;
        this.flag = flag;
        this.countryId = countryId;
    }

    public long getUserId() {
        return userId;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getActiveId() {
        return activeId;
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public Boolean isBig() {
        return isBig;
    }

    public boolean isCall() {
        return isCall;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFlag() {
        return flag;
    }

    public int getCountryId() {
        return countryId;
    }
}
