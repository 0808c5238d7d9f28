package com.quavenor.staking.common.ui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.StakingYieldItemRow
import staking.di.StakingFeatureDependencies
import staking.listeners.StakingYieldView

/**
 * The content of the staking flow's start screen, built from [component]: the staking plans of the
 * component's yield use case (from its feature dependencies, createComponent()), a tap on one picks it.
 */
class StakingStartContent(val component: StakingComponent) : (Composer, Int) -> Unit {

    /** The plans the start screen shows, kept in the screen's store. */
    class Plans : ViewModel() {
        val list = mutableStateOf(StakingYieldList.EMPTY)
    }

    /** Runs as the compiled content of a composable lambda: [Content] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        val plans = ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current))[Plans::class.java]
        val yields = remember {
            (component.createComponent() as StakingFeatureDependencies).useCases.yieldUseCaseProvider.get() as StakingYieldView
        }
        DisposableEffect(yields) {
            val subscription = yields.subscribeOn.observeOn(AppSchedulers.ui).subscribe({ plans.list.value = it }, {})
            yields.onStart()
            onDispose {
                yields.onStop()
                subscription.dispose()
            }
        }
        Column {
            plans.list.value.items.forEach { StakingYieldItemRow(it) { item -> yields.setYieldItem(item) } }
        }
    }
}
