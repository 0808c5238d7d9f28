package markup

import com.quavenor.core.data.model.ExpirationType

/** Finds the markups of one asset at one expiration. */
data class AssetExpirationKey(val assetId: Int, val expirationType: ExpirationType)
