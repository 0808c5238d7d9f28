/*
 * Holds six read-only address strings, filled from the billing service's JSON and read through
 * plain getters.
 */
package com.quavenor.core.microservices.billing.response;

import com.google.gson.annotations.SerializedName;

/** The billing address the user last paid with, as the billing service keeps it. */
public final class UserBillingInfoResponse {

    /**
     * Gson matches these fields by their snake_case keys; a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("country")
    private final String country;
    @SerializedName("city")
    private final String city;
    @SerializedName("address")
    private final String address;
    @SerializedName("zip")
    private final String zip;

    /**
     * Builds the value in code; each argument is stored as given, null included.
     */
    public UserBillingInfoResponse(String firstName, String lastName, String country, String city,
                                   String address, String zip) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.city = city;
        this.address = address;
        this.zip = zip;
    }

    /**
     * Each getter returns its stored string unchanged, or null when the server left that field
     * out.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }
}
