package handlers

import com.quavenor.asset.model.AssetExpiration
import com.quavenor.asset.repository.AssetExpirationRepository
import com.quavenor.core.CoreServices

/**
 * Stores a value in [target]; the only [kind] known (8) saves an expiration as JSON in the user's
 * preferences under its params' key, where the expiration stream reads it back.
 */
class ExpirationSaver(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> {
            val expiration = value as AssetExpiration
            val prefs = (target as AssetExpirationRepository.UserPrefs).prefs
            prefs.putString(expiration.assetParams.key(), CoreServices.json().toJson(expiration))
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
