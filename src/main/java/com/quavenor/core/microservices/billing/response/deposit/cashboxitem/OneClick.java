/*
 * A card saved by an earlier deposit that can be paid with again. It keeps its own id, the id of
 * the method it belongs to, its icon name, its params and its requirements. The id, tag, disabled
 * state, display name, limits, max amounts and processing time go up to PayMethod, and the AML
 * limits go up as null. CashboxItemDeserializer builds one for each entry whose "type" is
 * "one_click" and passes null max amounts.
 */
package com.quavenor.core.microservices.billing.response.deposit.cashboxitem;

import com.quavenor.core.microservices.billing.response.deposit.Limit;
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5;
import java.util.List;
import java.util.Map;

/** A card saved by an earlier deposit, paid with again in one click. */
public class OneClick extends PayMethod {

    /**
     * The same id also goes to PayMethod's constructor; getId returns this copy.
     */
    private final long id;
    /**
     * CashboxItemDeserializer stores 0 here when "pay_method_id" is missing or null.
     */
    private final long payMethodId;
    private final String methodIconName;
    private final Map<String, Object> params;
    private final List<String> requirements;

    public OneClick(long id, long payMethodId, String displayName, String methodIconName, PaymentMethodTag tag,
                    boolean disabled, String disabledReason, Map<String, Limit> limits,
                    Map<String, Double> maxAmounts, ProcessingTimeV5 processingTime, Map<String, Object> params) {
        // Delegates with null requirements, the value requirements() then returns.
        this(id, payMethodId, displayName, methodIconName, tag, disabled, disabledReason, limits, maxAmounts,
                processingTime, params, null);
    }

    public OneClick(long id, long payMethodId, String displayName, String methodIconName, PaymentMethodTag tag,
                    boolean disabled, String disabledReason, Map<String, Limit> limits,
                    Map<String, Double> maxAmounts, ProcessingTimeV5 processingTime, Map<String, Object> params,
                    List<String> requirements) {
        // The null here is the AML limits, so getAmlLimits() on a OneClick is always null.
        super(id, tag, disabled, disabledReason, displayName, limits, maxAmounts, null, processingTime);
        this.id = id;
        this.payMethodId = payMethodId;
        this.methodIconName = methodIconName;
        this.params = params;
        this.requirements = requirements;
    }

    @Override
    public CashboxItemType getType() {
        return CashboxItemType.ONE_CLICK;
    }

    @Override
    public long paymentMethodId() {
        // This is the method's id, not the card's, so PayMethod.numericId() follows it: a card
        // with id 42 saved for method 7 answers 7.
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

    /** What must be done before paying by this card (such as "BILLING_INFO_REQUIRED"); null when the server named nothing. */
    public List<String> requirements() {
        return requirements;
    }
}
