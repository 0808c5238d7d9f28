package app.trading.providers;

import com.quavenor.asset.mediators.AssetDisplayData;
import com.quavenor.core.microservices.topassets.response.TopAsset;

import formatting.PatternConstants;
import app.lambda.DecimalConstants;

import java.util.Comparator;
import java.util.regex.Pattern;

// Orders assets by ascending top-asset value; null entries come last.
public final class AssetDisplayComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        AssetDisplayData firstData = (AssetDisplayData) first;
        AssetDisplayData secondData = (AssetDisplayData) second;
        int result;
        if (firstData != null && secondData != null) {
            TopAsset firstAsset = firstData.topAsset;
            double firstValue = DecimalConstants.toDouble(firstAsset != null ? firstAsset.value : null);
            TopAsset secondAsset = secondData.topAsset;
            double secondValue = DecimalConstants.toDouble(secondAsset != null ? secondAsset.value : null);
            Pattern pattern = PatternConstants.pattern;
            // With values 2.5 and 1.0 this returns 1, so the 1.0 asset sorts first. Double.compare
            // also places NaN above every other value and -0.0 below 0.0.
            result = Double.compare(firstValue, secondValue);
        } else {
            // Two null entries compare as equal (0). A null first argument against a present
            // second one gives 1.
            result = firstData == null && secondData != null ? 1 : firstData != null && secondData == null ? -1 : 0;
        }
        return result;
    }
}
