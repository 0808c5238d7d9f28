package com.quavenor.asset.repository

/**
 * Tells whether the kept sorting prefs belong to the user id asked for: true when the
 * [AssetSortingRepository.UserPrefs] have that user id.
 */
class PromoRouter : (Any?, Any?) -> Any? {
    override fun invoke(userId: Any?, prefs: Any?): Any? =
        (prefs as AssetSortingRepository.UserPrefs).userId == userId as Long
}
