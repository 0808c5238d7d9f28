package com.quavenor.core.data.prefs

/** The signed-in user's flags on the device (the same store as [UserPreferences]). */
class UserPrefs : PreferencesStore("user_prefs") {
    /** Whether the user has seen the "new" badge of the assets. */
    fun isNewBadgeSeen(): Boolean = getBoolean(KEY_NEW_BADGE_SEEN, false)

    /** Whether the hint of the deposit bonus in the trade room has been shown. */
    fun isAldaFenHintShown(): Boolean = getBoolean(KEY_ALDA_FEN_HINT_SHOWN, false)

    /** Marks the hint of the deposit bonus as shown ([isAldaFenHintShown]). */
    fun setAldaFenHintShown() = putBoolean(KEY_ALDA_FEN_HINT_SHOWN, true)

    /** Whether trading is off for the user, once the server has said so. */
    var isTradingDisabled: Boolean
        get() = getBoolean(KEY_TRADING_DISABLED, false)
        set(value) = putBoolean(KEY_TRADING_DISABLED, value)

    /** Sets [isTradingDisabled], as TopAssetsUseCase does once its flow has given a value. */
    fun update() {
        isTradingDisabled = true
    }

    /** These prefs, as a lazy holder of them gives them; callers read [storage] from the result. */
    fun get(): UserPrefs = this

    /** The store the flags are kept in: these prefs themselves. */
    val storage: Prefs get() = this

    private companion object {
        const val KEY_NEW_BADGE_SEEN = "new_badge_seen"
        const val KEY_ALDA_FEN_HINT_SHOWN = "alda_fen_hint_shown"
        const val KEY_TRADING_DISABLED = "trading_disabled"
    }
}
