package com.quavenor.cashback.ui.deposit.welcome

import app.cashback.CashbackConfig
import com.quavenor.core.CoreServices

/**
 * The texts of the cashback welcome page: the app's string resource named after a text key (its
 * dots as underscores), filled in with the offer's percent, limit and days; null when the app has
 * no such text.
 */
class CashbackTexts {
    fun getText(key: String, config: CashbackConfig): String? {
        val context = CoreServices.getContext()
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id == 0) null else context.getString(id, config.percent, config.limit, config.days)
    }
}
