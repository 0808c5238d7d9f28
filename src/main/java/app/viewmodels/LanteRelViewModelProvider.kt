/*
 * A javax.inject Provider, the type MapViewModelFactory casts its map entries to, which keeps
 * three dependencies and passes them to the multi-balance trade room model's constructor.
 */
package app.viewmodels

import availability.MultiBalanceAvailability
import com.quavenor.core.data.prefs.UserPrefsProvider
import com.quavenor.multi_balance.trade_room.WelmeTiaLanteRelViewModel
import javax.inject.Provider
import navigation.LiveDataHolder
import welmetia.WelmeTiaRouter

/** Makes the trade room's multi-balance model ([WelmeTiaLanteRelViewModel]); a new model on each [get]. */
class LanteRelViewModelProvider(
    private val welmeTiaAvailable: MultiBalanceAvailability,
    private val userPrefsProvider: UserPrefsProvider,
    private val navigation: LiveDataHolder<WelmeTiaRouter>,
) : Provider<WelmeTiaLanteRelViewModel> {
    /**
     * Every model built gets the same three held instances, in the order availability, user prefs,
     * navigation; only the model itself is new on each call.
     */
    override fun get(): WelmeTiaLanteRelViewModel =
        WelmeTiaLanteRelViewModel(welmeTiaAvailable, userPrefsProvider, navigation)
}
