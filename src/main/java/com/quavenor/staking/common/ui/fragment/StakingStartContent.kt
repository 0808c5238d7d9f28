package com.quavenor.staking.common.ui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.core.rx.AppSchedulers
import com.quavenor.staking.common.di.StakingComponent
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import com.quavenor.staking.common.ui.navigation.StakingRoutes
import app.callbacks9.MultiCaseMapper
import app.lambdas2.StakingViewModel
import staking.di.StakingFeatureDependencies
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.ActionButton
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.ConditionContent
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.ConditionHeader
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.DismissButton
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.StakingConditionViewModel
import staking.listeners.StakingYieldView

/**
 * The content of the staking flow's start screen, built from [component]: the staking plans of the
 * component's yield selector (its feature dependencies' yieldSelectorSheet, createComponent()), listed by
 * the selector's first-commit list content (MultiCaseMapper kind 2); a tap on one picks it.
 */
class StakingStartContent(val component: StakingComponent) : (Composer, Int) -> Unit {

    /** The plans the start screen shows, kept in the screen's store. */
    class Plans : ViewModel() {
        val list = mutableStateOf(StakingYieldList.EMPTY)

        /** A tap on a plan: it is picked, and the flow goes on to the next screen. */
        var pick: (StakingYieldItem) -> Unit = {}

        /** The plans followed while the flow is open, so that the picked one stays picked on the next screen. */
        var subscription: Disposable? = null

        /** The selector [subscription] follows. */
        var source: StakingYieldView? = null

        override fun onCleared() {
            subscription?.dispose()
        }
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
            (component.createComponent() as StakingFeatureDependencies).yieldSelectorSheet.get() as StakingYieldView
        }
        if (plans.subscription == null || plans.source !== yields) {
            plans.subscription?.dispose()
            plans.source = yields
            plans.subscription = yields.subscribeOn.observeOn(AppSchedulers.ui).subscribe({ plans.list.value = it }, {})
        }
        DisposableEffect(yields) {
            yields.onStart()
            onDispose { yields.onStop() }
        }
        val model = ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current))[StakingViewModel::class.java]
        plans.pick = { item ->
            yields.setYieldItem(item)
            model.navigation.commands.value = { it.navigate(StakingRoutes.nextRoute.toString()) }
        }
        // The staking conditions, shown over the plans the first time (the component's condition sheet model).
        val conditions = ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (component.createComponent() as StakingFeatureDependencies).conditionSheet.get() as T
        })[StakingConditionViewModel::class.java]
        Column {
            if (conditions.state.value.showInfo) {
                val close = { conditions.intents.onNext { StakingConditionInfoState.withFlag(it, false) } }
                ConditionHeader()
                ConditionContent(conditions.state)
                ActionButton(close)
                DismissButton(close)
            }
            LazyColumn { MultiCaseMapper(2, plans.list.value.items, plans.pick).invoke(this) }
        }
    }
}
