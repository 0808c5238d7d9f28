package com.quavenor.asset.model

/** The "new" badge of one asset: whether the asset is new and whether its badge is shown. */
data class AssetNewBadge(val isNew: Boolean, val isVisible: Boolean)
