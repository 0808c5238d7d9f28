/*
 * Orders Instrument objects by the time of the expiration that
 * Instrument.InstrumentExpirations.getExpirationNow returns for each, leaving the time comparison
 * to ComparisonUtils.compareValues. Nulls go to the end at both levels: a null instrument sorts
 * after a non-null one, and an instrument with no current expiration sorts after one that has it.
 * Two nulls at the same level compare as 0.
 */
package app.callbacks4;

import comparisons.ComparisonUtils;

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration;
import com.quavenor.instruments.Instrument;

import java.util.Comparator;

public final class InstrumentExpirationComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        Instrument instrument1 = (Instrument) t1;
        Instrument instrument = (Instrument) t2;
        int i = 0;
        if (instrument1 == null || instrument == null) {
            // For example, compare(null, x) returns 1, so null goes after x, and compare(x, null)
            // returns -1.
            if (instrument1 == null && instrument != null) {
                i = 1;
            } else if (instrument1 != null && instrument == null) {
                i = -1;
            }
        } else {
            TradingExpiration first = Instrument.InstrumentExpirations.getExpirationNow(instrument1);
            TradingExpiration last = Instrument.InstrumentExpirations.getExpirationNow(instrument);
            if (first == null || last == null) {
                if (first == null && last != null) {
                    i = 1;
                } else if (first != null && last == null) {
                    i = -1;
                }
            } else {
                i = ComparisonUtils.compareValues(first.getTime(), last.getTime());
            }
        }
        return i;
    }
}
