package com.quavenor.asset_info

import app.meldevo.AssetInfoHelper
import com.google.gson.JsonObject
import com.quavenor.core.tabs.TabInfo

/** Builds the asset-info analytics params of a tab through [helper]. */
class `InfoAssetAnalyticsHelper$withParams$1`(private val helper: AssetInfoHelper) : (TabInfo) -> JsonObject {
    override fun invoke(info: TabInfo): JsonObject = helper.buildParams(info)
}
