package storage

import android.content.Context
import android.content.SharedPreferences
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId

/** Keeps on the device the ids of the restrictions last known to be in force, for the next start. */
class RestrictionsStorage private constructor(private val prefs: SharedPreferences) {

    /** The ids kept; none before the first [save]. */
    fun load(): List<RestrictionId> =
        prefs.getStringSet(KEY, emptySet()).orEmpty().sorted().map { RestrictionId(it) }

    fun save(ids: List<RestrictionId>) {
        prefs.edit().putStringSet(KEY, ids.map { it.value }.toSet()).apply()
    }

    companion object {
        private const val KEY = "ids"

        /** The storage in [context]'s app preferences. */
        @JvmStatic
        fun from(context: Context): RestrictionsStorage =
            RestrictionsStorage(context.getSharedPreferences("restrictions", Context.MODE_PRIVATE))
    }
}
