package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

import androidx.compose.runtime.State
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.StateProvider
import io.reactivex.Flowable
import viewmodel.BaseViewModel

/**
 * [flowable] as a state of [owner] that holds [defaulValue] until the first item; its subscription
 * is kept by [owner] and ends when the view model is cleared. A view model is no [StateProvider]
 * itself, so a host made for the view model gives the state.
 */
fun <T> StateProvider.StateProviderHelper.createState(owner: BaseViewModel, flowable: Flowable<T>, defaulValue: T): State<T> {
    val host = DefaultDisposableStateHost()
    owner.disposeOnClear(host)
    return createState(host, flowable, defaulValue)
}
