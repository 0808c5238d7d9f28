/*
 * Picks a leverage for an instrument: the largest offered leverage that is strictly below the
 * limit for that instrument type, or 1 when none qualifies.
 */
package callbacks;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo;

import java.util.List;
import java.util.Map;

import lazy.LazyValue;

import kotlin.jvm.functions.Function2;

public final class LeverageSelector implements Function2 {
    public final LazyValue limits;

    public LeverageSelector(LazyValue limits) {
        this.limits = limits;
    }

    @Override
    public Object invoke(Object info, Object instrumentType) {
        LeverageInfo leverageInfo = (LeverageInfo) info;
        InstrumentType instrument = (InstrumentType) instrumentType;
        List<Integer> leverages = leverageInfo.leverages;
        Map<String, Integer> limitsMap = (Map<String, Integer>) limits.getValue();
        // Limits are keyed by the instrument's server value; a missing key means no limit.
        Integer maxLeverage = limitsMap.get(instrument.getServerValue());
        int selected = 1;
        int max = maxLeverage != null ? maxLeverage : Integer.MAX_VALUE;
        for (Number number : leverages) {
            int value = number.intValue();
            // Since selected only grows, this keeps the largest value below max; for example,
            // leverages 1, 5, 10, 20 with max 20 give 5, then 10, and 20 is rejected because it is
            // not below 20.
            if (selected + 1 <= value && value < max) {
                selected = value;
            }
        }
        return selected;
    }
}
