package app.aldafen.indicator

import app.bonus.BonusEvents
import com.quavenor.core.data.prefs.UserPrefs
import viewmodel.BaseViewModel

/**
 * The model of the hint that points at the deposit bonus's indicator on the trade room: made as the hint shows, it
 * tells the bonus events so (first-commit BonusAnalytics.sendHintShow) and marks the hint as shown, which the room's
 * bonus model reads before it opens the hint again (AldaFenLanteRelViewModel.tryToShowHint).
 */
class AldaFenIndicatorHintViewModel(userPrefs: UserPrefs, events: BonusEvents) : BaseViewModel() {
    init {
        events.sendHintShow()
        userPrefs.setAldaFenHintShown()
    }
}
