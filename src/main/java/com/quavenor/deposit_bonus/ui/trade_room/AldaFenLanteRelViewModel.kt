/*
 * Drives the bonus UI in the trade room from the promo-codes feature flag. promoCodesEnabled
 * combines that flag with preset and balance state into a LiveData, and may open the hint notice
 * along the way. The init block watches the same flag and turns finished bonuses into popups
 * pushed to the popup repository. Navigation actions leave through the navigation holder, which is
 * exposed as noticesStream.
 */
package com.quavenor.deposit_bonus.ui.trade_room

import androidx.lifecycle.LiveData
import balance.BalanceMediator
import app.aldafen.AldaFenApi
import bonusnavigation.CloseableDataSource
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.rx.filterPresent
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.popups_api.AldaFenFinishPopup
import com.quavenor.popups_api.IPopup
import coreutils.tagName
import features.FeaturesProvider
import io.reactivex.rxkotlin.subscribeBy
import navigationstate.LiveDataHolder
import navigationstate.NavigationActionsSource
import app.popup.PopupRepository
import viewmodels.BaseViewModel

class AldaFenLanteRelViewModel(
    val featuresProvider: FeaturesProvider,
    val repository: AldaFenApi,
    val balanceMediator: BalanceMediator,
    val userPrefs: UserPrefs,
    val popupManager: PopupRepository,
    val navigation: LiveDataHolder<CloseableDataSource>
) : BaseViewModel(), NavigationActionsSource {

    companion object {
        val TAG: String = tagName(AldaFenLanteRelViewModel::class)
    }

    override val noticesStream: LiveData<((IQFragment) -> Unit)?> get() = navigation.liveData

    /**
     * An error becomes false, and repeated values are dropped, so observers see only changes.
     */
    val promoCodesEnabled: LiveData<Boolean> = featuresProvider.observeEnabled("promo-codes")
        .switchMap(AldaFenLanteRelViewModelObserver(this))
        .onErrorReturn { false }
        .distinctUntilChanged()
        .toLiveData()

    init {
        // This subscription lives as long as the view model and is disposed when it is cleared.
        // Errors are swallowed, which ends the stream quietly, and only present optionals reach
        // pushPopup.
        disposeOnCleared(
            featuresProvider.observeEnabled("promo-codes")
                .switchMap(AldaFenNoticesStreamMapper(this))
                .filterPresent()
                .flatMapCompletable(popupManager::pushPopup)
                .subscribeBy(onError = {})
        )
    }

    /**
     * Posts the open-notice action only when show is true and the hint preference says the hint
     * has not yet been shown.
     */
    fun tryToShowHint(show: Boolean) {
        if (show) {
            if (!userPrefs.isAldaFenHintShown()) {
                navigation.run {
                    liveData.postValue(source.openNotice())
                }
            }
        }
    }

    /**
     * For example, a bonus with status PAID gives a finish popup keyed by its bonusId as a string,
     * and any status other than PAID or EXPIRED gives an empty Optional.
     */
    fun handleBonusStatus(bonus: AldaFen): Optional<IPopup> {
        // A bonus that ended, paid out or run out of time, shows its finish notice.
        if (bonus.status == AldaFenStatus.PAID || bonus.status == AldaFenStatus.EXPIRED) {
            return Optional.of(AldaFenFinishPopup(bonus.bonusId.toString(), bonus.status))
        }
        return Optional.empty()
    }
}
