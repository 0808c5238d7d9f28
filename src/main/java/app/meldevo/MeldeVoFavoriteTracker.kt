package app.meldevo

import com.google.gson.k
import com.quavenor.core.CoreServices

class MeldeVoFavoriteTracker : (k?) -> Unit {
    override fun invoke(params: k?) {
        // Null params throw instead of logging the event.
        CoreServices.analytics().like("asset-profile-large_information-favorite", params!!)
    }
}
