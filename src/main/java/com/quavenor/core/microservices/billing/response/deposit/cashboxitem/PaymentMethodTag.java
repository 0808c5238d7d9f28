package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

/** The group a cashbox method is listed under. */
public enum PaymentMethodTag {
    MINE,
    RECOMMENDED,
    OTHER
}
