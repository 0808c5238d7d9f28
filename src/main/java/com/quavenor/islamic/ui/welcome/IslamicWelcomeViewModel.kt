/*
 * Drives a welcome dialog by loading a commission once, at construction, and exposing the outcome
 * as a dialog state plus a message through LiveData. The init block starts three Rx streams: the
 * commission load, a tooltip flag that only feeds analytics, and a call that marks the popup as
 * shown. Each subscription is registered with addToDisposables.
 */
package com.quavenor.islamic.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks3.getString
import app.lambda.DecimalConstants
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.islamic.data.IslamicAccountHidden
import com.quavenor.islamic.ui.IslamicDialogState
import io.reactivex.rxkotlin.subscribeBy
import islamicanalytics.IslamicAnalytics
import navigation.LiveDataHolder
import navigation.NavigationActionsSource
import router.CloseableResult
import usecase.GetIslamicCommissionUseCase
import usecase.SetIslamicShownUseCase
import usecase.ShouldShowIslamicMenuTooltipUseCase
import com.quavenor.popups_api.LocalPopup
import popups.LocalPopups
import viewmodel.BaseViewModel

class IslamicWelcomeViewModel(
    val navigation: LiveDataHolder<CloseableResult>,
    private val shouldShowIslamicMenuTooltipUseCase: ShouldShowIslamicMenuTooltipUseCase,
    private val setIslamicShownUseCase: SetIslamicShownUseCase,
    private val getIslamicCommissionUseCase: GetIslamicCommissionUseCase,
    private val analytics: IslamicAnalytics
) : BaseViewModel(), NavigationActionsSource {

    companion object {
        val TAG = DecimalConstants.tag(IslamicWelcomeViewModel::class)
    }

    val dialogState = MutableLiveData<IslamicDialogState>()
    val message = MutableLiveData<String>()

    override fun getNavigationEvents(): LiveData<(IQFragment) -> Unit> = navigation.actions
    /**
     * The default close lambda is built once from the holder's navigator; as a var it can be
     * swapped.
     */
    var closeAction: (IQFragment) -> Unit = navigation.navigator.close()

    private val analyticsTracker = analytics.welcomeScreenEvent()

    var retryCount = 0

    /** The popups shown over the dialog. */
    val popups = LocalPopups()

    /** The menu tooltip shown now, as the popups' manager answered; null while none is. */
    var menuTooltip: LocalPopup? = null

    init {
        loadIslamicCommission()

        // Only a true emission is acted on, by reporting the balance popup as opened; false is
        // ignored and errors are only logged.
        shouldShowIslamicMenuTooltipUseCase()
            .observeOn(RxSchedulers.main)
            .subscribeBy(onNext = {
                if (it) analytics.menuTooltipTracker().openBalancePopup()
            }, onError = {
                app.logging.Logger.e(TAG, "Unable to get IslamicMenuTooltip value", it)
            })
            .addToDisposables()

        // Marks the popup as shown as soon as the view model exists, before the user does
        // anything; only failures are handled, by logging.
        setIslamicShownUseCase.setShown(IslamicAccountHidden.POPUP)
            .subscribeBy(onError = {
                app.logging.Logger.e(TAG, "Unable to change IslamicAccountTooltip shown status", it)
            })
            .addToDisposables()
    }

    private fun loadIslamicCommission() {
        // Set before subscribing, so observers see LOADING until the use case emits or fails.
        dialogState.value = IslamicDialogState.LOADING
        // Each emission overwrites both message and state; a stream error instead logs and shows
        // the generic something-went-wrong text with ERROR.
        getIslamicCommissionUseCase()
            .observeOn(RxSchedulers.main)
            .subscribeBy(onNext = { commission ->
                app.logging.Logger.d(TAG) { "Got commission: $commission" }
                if (commission == null) {
                    // A null commission is shown as an unreachable-internet error, not as a stream
                    // failure.
                    message.value = getString(com.quavenor.islamic.R.string.common_internet_unreachable)
                    dialogState.value = IslamicDialogState.ERROR
                } else {
                    message.value = getString(com.quavenor.islamic.R.string.commission_30_describe, commission.getShortUiFormat())
                    dialogState.value = IslamicDialogState.CONTENT_VISIBLE
                }
            }, onError = {
                app.logging.Logger.e(TAG, "Error while getting commission: $it", it)
                message.value = getString(com.quavenor.islamic.R.string.common_something_went_wrong_question)
                dialogState.value = IslamicDialogState.ERROR
            })
            .addToDisposables()
    }
}
