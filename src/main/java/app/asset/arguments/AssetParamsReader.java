/*
 * Reads the AssetParams parcelable stored under "ARG_ASSET_TYPES" with the typed Bundle lookup,
 * which exists only from API 33.
 */
package app.asset.arguments;

import android.os.Bundle;

import com.quavenor.asset.mediators.AssetParams;

public final class AssetParamsReader {

    public static Object getAssetParams(Bundle bundle) {
        return bundle.getParcelable("ARG_ASSET_TYPES", AssetParams.class);
    }
}
