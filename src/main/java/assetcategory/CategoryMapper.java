/*
 * Builds one AssetCategoryCounter for each entry of AssetCategoryType.getEntries(), handing the
 * same asset and open maps to the shared counter every time.
 */
package assetcategory;

import com.quavenor.asset.model.AssetCategoryType;
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategoryCounter;
import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.asset.Asset;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Maps asset maps to a per-category count/open map using the given counter.
 */
public final class CategoryMapper implements Function2<Map<InstrumentType, ? extends Map<Integer, Asset>>, Map<InstrumentType, ? extends Map<Integer, ? extends Object>>, Map<AssetCategoryType, AssetCategoryCounter>> {
    public final CategoryCounter counter;

    public CategoryMapper(CategoryCounter counter) {
        this.counter = counter;
    }

    @Override
    public final Map<AssetCategoryType, AssetCategoryCounter> invoke(Map<InstrumentType, ? extends Map<Integer, Asset>> allAssets, Map<InstrumentType, ? extends Map<Integer, ? extends Object>> openAssets) {
        Map<InstrumentType, ? extends Map<Integer, Asset>> assets = allAssets;
        Map<InstrumentType, ? extends Map<Integer, ? extends Object>> open = openAssets;
        // LinkedHashMap keeps getEntries() order, so iterating the result visits categories in
        // that order.
        Map counters = new LinkedHashMap();
        for (AssetCategoryType type : AssetCategoryType.getEntries()) {
            // Categories run one after another on the calling thread, all reusing that thread's
            // scratch map inside CategoryCounter, which is emptied after each.
            counters.put(type, this.counter.invoke(type, assets, open));
        }
        return counters;
    }
}
