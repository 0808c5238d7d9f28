package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import com.quavenor.core.microservices.billing.response.deposit.Limit;
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5;
import java.util.Map;

/** A cashbox item that takes a payment: its limits per currency code and its processing time. */
public abstract class PayMethod extends CashboxItem {

    private final String displayName;
    private final Map<String, Limit> limits;
    private final Map<String, Double> maxAmounts;
    private final Map<String, Double> amlLimits;
    private final ProcessingTimeV5 processingTime;

    protected PayMethod(long longId, PaymentMethodTag tag, boolean disabled, String disabledReason,
                        String displayName, Map<String, Limit> limits, Map<String, Double> maxAmounts,
                        Map<String, Double> amlLimits, ProcessingTimeV5 processingTime) {
        super(longId, tag, disabled, disabledReason);
        this.displayName = displayName;
        this.limits = limits;
        this.maxAmounts = maxAmounts;
        this.amlLimits = amlLimits;
        this.processingTime = processingTime;
    }

    /** The id of the payment method this item pays with. */
    public abstract long paymentMethodId();

    /** The same as {@link #paymentMethodId()}: the number the server knows the method by. */
    public long numericId() {
        return paymentMethodId();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String displayName() {
        return displayName;
    }

    /** The name shown in a list of methods: the display name. */
    @Override
    public String getName() {
        return displayName;
    }

    public Map<String, Limit> getLimits() {
        return limits;
    }

    public Map<String, Limit> limits() {
        return limits;
    }

    public Map<String, Double> getMaxAmounts() {
        return maxAmounts;
    }

    public Map<String, Double> getAmlLimits() {
        return amlLimits;
    }

    public ProcessingTimeV5 getProcessingTime() {
        return processingTime;
    }

    public ProcessingTimeV5 processingTime() {
        return processingTime;
    }
}
