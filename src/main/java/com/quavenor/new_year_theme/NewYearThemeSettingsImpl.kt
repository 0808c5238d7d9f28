/*
 * Decides from the "winter-mode" feature whether a promocode or tournament is festive and whether
 * the winter icon shows. Both festive checks parse the feature's params JSON into
 * NewYearThemeParams with Gson. A parse failure is reported through Assert.fail and then treated
 * as not festive.
 */
package com.quavenor.new_year_theme

import com.google.gson.reflect.TypeToken
import com.quavenor.core.Core
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.util.Assert
import com.quavenor.promocode.data.requests.models.Promocode
import features.FeaturesProvider

class NewYearThemeSettingsImpl internal constructor(
    private val features: FeaturesProvider,
    userPrefs: TradingPrefs
) : NewYearThemeSettings {

    companion object;

    override fun isChristmasPromo(promocode: Promocode): Boolean {
        // Global promocodes count as festive while the winter-mode feature exists.
        val feature = features.getFeature("winter-mode") ?: return false
        if (promocode.isGlobal) {
            return true
        }

        val params: NewYearThemeParams? = try {
            val json = feature.params
            val gson = Core.instance.gson
            val type = object : TypeToken<NewYearThemeParams>() {}.type
            gson.fromJson(json, type)
        } catch (e: Throwable) {
            Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
            null
        }
        // Any other promocode must match the configured promocodeId, and null params give false.
        return params != null && params.promocodeId == promocode.id
    }

    override fun isChristmasTournament(tournamentId: Long): Boolean {
        val feature = features.getFeature("winter-mode") ?: return false
        val params: NewYearThemeParams? = try {
            val json = feature.params
            val gson = Core.instance.gson
            val type = object : TypeToken<NewYearThemeParams>() {}.type
            gson.fromJson(json, type)
        } catch (e: Throwable) {
            Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
            null
        }
        // A tournament counts only if its id is in tournamentIds, and missing params or a missing
        // list give false.
        return params?.tournamentIds?.contains(tournamentId) ?: false
    }

    fun isWinterThemeEnabled(): Boolean {
        // Needs the feature enabled, not just present, and the user's winter_theme_enabled pref,
        // which counts as on when it was never set.
        return features.isFeatureEnabled("winter-mode") &&
                TradingPrefs.prefs.getBoolean("winter_theme_enabled", true)
    }

    override fun getIconResId(): Int? {
        return if (isWinterThemeEnabled()) R.drawable.ic_new_year_500 else null
    }
}
