package com.quavenor.new_year_theme.santa

import app.popup.PopupRepository

/**
 * The holiday promocode that a tap on the Santa offers: its texts come from [translations] (by
 * key), and its popup is shown through [popupManager].
 */
class SantaPromocodeUseCase(
    val translations: Translations,
    val popupManager: PopupRepository,
) {
    /** The app's translated texts. */
    fun interface Translations {
        /** The text translated under [key]; null when there is none. */
        fun translate(key: String): String?
    }

    companion object {
        /** A placeholder of a translated text, such as `${types_deposit_bonus_percent}`. */
        @JvmField
        val placeholderRegex = Regex("\\$\\{[^}]*\\}")
    }
}
