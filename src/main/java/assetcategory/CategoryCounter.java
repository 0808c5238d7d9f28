/*
 * For one category, walks the assets of each instrument type the category lists and keeps those
 * accepted by both the category's filter and assetFilter. It reports how many distinct asset ids
 * were kept and whether any kept id also appears in the open map for its instrument type. Ids
 * gather as keys of a per-thread map, so an id found under two instrument types counts once, and
 * the map is emptied before returning.
 */
package assetcategory;

import app.fragment.factory.ValidationPredicate;

import androidx.collection.ArrayMap;

import com.quavenor.asset.model.AssetCategoryType;
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategoryCounter;
import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.asset.Asset;

import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

/**
 * Counts assets per category type, reusing a scratch map kept in the supplied thread-local.
 */
public final class CategoryCounter implements Function3<AssetCategoryType, Map<InstrumentType, ? extends Map<Integer, Asset>>, Map<InstrumentType, ? extends Map<Integer, ? extends Object>>, AssetCategoryCounter> {
    public final ValidationPredicate assetFilter;
    /**
     * Each thread lazily gets its own ArrayMap here; it is empty between calls that finish
     * normally.
     */
    public final ThreadLocal<Map<Integer, Asset>> categoryCache;

    public CategoryCounter(ValidationPredicate filter, ThreadLocal<Map<Integer, Asset>> cache) {
        this.assetFilter = filter;
        this.categoryCache = cache;
    }

    @Override
    public final AssetCategoryCounter invoke(AssetCategoryType type, Map<InstrumentType, ? extends Map<Integer, Asset>> assets, Map<InstrumentType, ? extends Map<Integer, ? extends Object>> open) {
        boolean anyOpen;
        Map<InstrumentType, ? extends Map<Integer, ? extends Object>> openAssets = open;
        Map sortedAssets = (Map) this.categoryCache.get();
        if (sortedAssets == null) {
            sortedAssets = new ArrayMap();
            this.categoryCache.set(sortedAssets);
        }
        boolean hasOpen = false;
        for (InstrumentType instrumentType : type.getInstrumentTypes()) {
            Map openForType;
            Map assetsByInstrumentType = (Map) assets.get(instrumentType);
            // A missing entry is replaced with MapsKt.emptyMap(), so this map is never null in the loop
            // below.
            if (assetsByInstrumentType == null) {
                assetsByInstrumentType = MapsKt.emptyMap();
            }
            Map openAssetsByInstrumentType = (Map) openAssets.get(instrumentType);
            // Missing open entries become an empty map, so those assets never mark the category
            // open.
            if (openAssetsByInstrumentType == null) {
                openForType = MapsKt.emptyMap();
            } else {
                openForType = openAssetsByInstrumentType;
            }
            for (Map.Entry assetEntry : (Set<Map.Entry>) assetsByInstrumentType.entrySet()) {
                Asset asset = (Asset) assetEntry.getValue();
                // The category filter sees only the asset type, while assetFilter sees the whole
                // asset; both must return true.
                if (((Boolean) type.getFilter().invoke(asset.getAssetType())).booleanValue() && ((Boolean) this.assetFilter.invoke(asset)).booleanValue()) {
                    sortedAssets.put(assetEntry.getKey(), assetEntry.getValue());
                    // Once hasOpen is true it stays true. Example: ids 5 and 7 pass and only 7 is
                    // in the open map, so the result is true.
                    if (openForType.containsKey(assetEntry.getKey()) || hasOpen) {
                        anyOpen = true;
                    } else {
                        anyOpen = false;
                    }
                    hasOpen = anyOpen;
                }
            }
        }
        int size = sortedAssets.size();
        sortedAssets.clear();
        return new AssetCategoryCounter(size, hasOpen);
    }
}
