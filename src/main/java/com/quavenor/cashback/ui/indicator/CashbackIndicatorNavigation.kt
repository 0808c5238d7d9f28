package com.quavenor.cashback.ui.indicator

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import navigation.BaseRouter

/**
 * The cashback indicator's navigation: the [router] builds commands, and commands posted to
 * [commands] reach the fragment that observes them and runs them on itself.
 */
class CashbackIndicatorNavigation(val router: BaseRouter) {
    val commands = MutableLiveData<(IQFragment) -> Unit>()
}
