/*
 * Reports the large-information favorite analytics event; null params throw a
 * NullPointerException.
 */
package app.meldevo

import com.google.gson.JsonObject
import com.quavenor.core.CoreServices

class MeldeVoFavoriteTracker : (JsonObject?) -> Unit {
    override fun invoke(params: JsonObject?) {
        CoreServices.analytics().like("asset-profile-large_information-favorite", params!!)
    }
}
