package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import com.quavenor.core.microservices.billing.response.deposit.Limit;
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5;
import java.util.Map;

/** A card saved by an earlier deposit, paid with again in one click. */
public class OneClick extends PayMethod {

    private final long id;
    private final long payMethodId;
    private final String methodIconName;
    private final Map<String, Object> params;

    public OneClick(long id, long payMethodId, String displayName, String methodIconName, PaymentMethodTag tag,
                    boolean disabled, String disabledReason, Map<String, Limit> limits,
                    Map<String, Double> maxAmounts, ProcessingTimeV5 processingTime, Map<String, Object> params) {
        super(id, tag, disabled, disabledReason, displayName, limits, maxAmounts, null, processingTime);
        this.id = id;
        this.payMethodId = payMethodId;
        this.methodIconName = methodIconName;
        this.params = params;
    }

    @Override
    public CashboxItemType getType() {
        return CashboxItemType.ONE_CLICK;
    }

    @Override
    public long paymentMethodId() {
        return payMethodId;
    }

    public long getId() {
        return id;
    }

    public long getPayMethodId() {
        return payMethodId;
    }

    public String methodIconName() {
        return methodIconName;
    }

    /** The extra values sent with a payment by this card. */
    public Map<String, Object> getParams() {
        return params;
    }
}
