package com.quavenor.core.microservices.billing.response.deposit;

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem;
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethodTag;
import java.util.ArrayList;
import java.util.List;

/**
 * The deposit cashbox as the server counts it for the user: the currencies to deposit in, the
 * payment methods, the extra methods shown after them, and whether a deposit would be the first.
 */
public final class CashboxCounting {

    private final List<CurrencyBilling> currencies;
    private final List<CashboxItem> paymentMethods;
    private final List<CashboxItem> additionalMethods;
    private final boolean ftd;

    public CashboxCounting(List<CurrencyBilling> currencies, List<CashboxItem> paymentMethods,
                           List<CashboxItem> additionalMethods, boolean ftd) {
        this.currencies = currencies;
        this.paymentMethods = paymentMethods;
        this.additionalMethods = additionalMethods;
        this.ftd = ftd;
    }

    public List<CurrencyBilling> getCurrencies() {
        return currencies;
    }

    public List<CashboxItem> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * The payment methods, never null. With {@code onlyMine} only those tagged
     * {@link PaymentMethodTag#MINE}.
     */
    public List<CashboxItem> paymentMethods(boolean onlyMine) {
        List<CashboxItem> result = new ArrayList<>();
        if (paymentMethods != null) {
            for (CashboxItem item : paymentMethods) {
                if (!onlyMine || item.getTag() == PaymentMethodTag.MINE) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public List<CashboxItem> additionalMethods() {
        return additionalMethods;
    }

    /**
     * The counting as a whole (its currencies and methods), as the cashout currency state keeps it
     * to read them again.
     */
    public CashboxCounting getSummary() {
        return this;
    }

        /** True when the user has made no deposit yet (first-time deposit). */
    public boolean isFtd() {
        return ftd;
    }
}
