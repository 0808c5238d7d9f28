/*
 * Flattens the helper's per-instrument-type asset maps into one SparseArray keyed by asset id, and
 * returns that array as the Callable's result.
 */
package app.tasks2;

import android.util.SparseArray;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.hor.app.IQHorApplication;
import com.quavenor.hor.di.AppComponent;
import com.quavenor.hor.helpers.AssetSettingHelper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public final class AssetSparseArrayCallable implements Callable {
    @Override
    public final Object call() {
        AppComponent appComponent = IQHorApplication.component;
        com.quavenor.hor.helpers.AssetSettingHelper helper = AssetSettingHelper.getInstance();
        helper.getClass();
        ArrayList list = new ArrayList();
        // Visits each instrument type key and appends every asset of that type's map, so the list
        // holds assets of all types in key iteration order.
        for (Iterator iterator = ((AbstractMap) helper.assetsByType).keySet().iterator(); iterator.hasNext();) {
            InstrumentType type = (InstrumentType) iterator.next();
            list.addAll(((Map) helper.assetsByType.get(type)).values());
        }
        // The initial capacity is the list size, so the array need not grow while it fills.
        SparseArray array = new SparseArray(list.size());
        for (Asset asset : (ArrayList<Asset>) list) {
            // put replaces an existing key, so if two types hold the same asset id, the asset seen
            // later wins and the array has fewer entries than the list.
            array.put(asset.getAssetId(), asset);
        }
        return array;
    }
}
