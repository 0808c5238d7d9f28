package com.quavenor.islamic.ui.delegate_trade_room

import androidx.lifecycle.ViewModel
import app.popup.PopupRepository
import com.quavenor.islamic.data.IslamicAccountHidden
import com.quavenor.islamic.data.IslamicAccountStatus
import com.quavenor.islamic.data.IslamicRepositoryImpl
import com.quavenor.islamic.data.IslamicRequestsImpl
import com.quavenor.popups_api.IslamicUpdatesPopup
import io.reactivex.disposables.Disposable

/** The trade room's part for Islamic accounts: it tells the account's updates to a user whose account is on. */
class IslamicLanteRelViewModel : ViewModel() {

    private var disposable: Disposable? = null

    /**
     * Once per room: the account's state (get-islamic-account) on, with its popup not yet seen, shows the account's
     * updates by [popups] and then keeps that popup seen (hide-islamic-account-item POPUP). Errors are logged
     * (first-commit ActionFunction kind 12, and ActionDispatcher kind 8 of the updates' model).
     */
    fun start(repository: IslamicRepositoryImpl, popups: PopupRepository) {
        if (disposable != null) return
        disposable = (repository.requests as IslamicRequestsImpl).getAccount()
            .filter { it.status == IslamicAccountStatus.ENABLED && IslamicAccountHidden.POPUP !in it.hiddenItems }
            .flatMapCompletable { popups.showPopup(IslamicUpdatesPopup).andThen(repository.setShown(IslamicAccountHidden.POPUP)
                .doOnError { app.trading.option.ActionDispatcher(8).invoke(it) }.onErrorComplete()) }
            .subscribe({}, { app.keyboard.ActionFunction(12).invoke(it) })
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    companion object {
        const val TAG = "IslamicLanteRelViewModel"
    }
}
