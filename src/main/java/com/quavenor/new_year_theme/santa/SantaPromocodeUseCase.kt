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
    /** The mapper it was built with, when built by the theme's component. */
    var mapper: SantaPromocodeMapper? = null
        private set

    /** Built by the theme's component: the session's texts, its promocode popups and a [mapper]. */
    constructor(sessionInfo: com.quavenor.core.util.SessionInfo, repository: promo.PromocodeRepository, mapper: SantaPromocodeMapper) :
        this(Translations { key -> sessionInfo.translate(key) }, repository) {
        this.mapper = mapper
    }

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
