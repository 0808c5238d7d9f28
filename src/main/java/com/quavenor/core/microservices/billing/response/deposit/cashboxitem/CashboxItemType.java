package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

/** The kind of an entry in the deposit cashbox. */
public enum CashboxItemType {
    PAYMENT_METHOD,
    ONE_CLICK,
    CRYPTO_DEPOSIT
}
