package com.quavenor.core.microservices.trading.response.asset;

import com.quavenor.core.data.model.InstrumentType;

/**
 * What names an asset: its id within one instrument type. Java, so Kotlin callers may read the
 * getters as properties or call them.
 */
public interface AssetIdentifier {
    int getAssetId();

    InstrumentType getInstrumentType();
}
