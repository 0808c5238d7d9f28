/*
 * Compares Strike objects by their getValue() doubles. The arguments are swapped when passed to
 * Double.compare, which reverses the natural order.
 */
package app.trading.providers;

import com.quavenor.core.microservices.trading.response.instrument.Strike;

import formatting.PatternConstants;

import java.util.Comparator;
import java.util.regex.Pattern;

// Orders strikes by descending value; null strikes come first.
public final class StrikeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Strike firstStrike = (Strike) first;
        Strike secondStrike = (Strike) second;
        int result;
        if (secondStrike != null && firstStrike != null) {
            double secondValue = secondStrike.getValue();
            double firstValue = firstStrike.getValue();
            Pattern pattern = PatternConstants.pattern;
            // For example, strikes 10 and 20 give Double.compare(20, 10) = 1, so 20 sorts before
            // 10.
            result = Double.compare(secondValue, firstValue);
        } else {
            // Two null strikes compare as equal. A present first strike against a null second one
            // gives 1, which places the null strike ahead.
            result = secondStrike == null && firstStrike != null ? 1 : secondStrike != null && firstStrike == null ? -1 : 0;
        }
        return result;
    }
}
