/*
 * Holds the staking condition sheet's state as Compose State. The repository's condition info is
 * read once, mapped, and then expanded into a stream of states. Until that stream emits, the state
 * is StakingConditionInfoState.EMPTY.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

import app.actions2.MixedActionFunction
import app.actions2.MixedEventFunction
import app.callbacks4.FunctionAdapter2
import androidx.compose.runtime.State
import app.callbacks3.MappedAdapter
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.rx.StateProvider
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.processors.PublishProcessor
import app.functions2.MappingLambda
import stakingdata.StakingRepository
import stakingdata.observeConditionInfo
import viewmodel.BaseViewModel

class StakingConditionViewModel(
    val userPrefs: UserPrefs,
    val stakingRepository: StakingRepository,
) : BaseViewModel() {

    val reloader = MixedActionFunction(this, 4)
    /**
     * A PublishProcessor does not replay, so reducers sent before anyone subscribes are lost.
     */
    val intents: PublishProcessor<(StakingConditionInfoState) -> StakingConditionInfoState> =
        PublishProcessor.create()

    /**
     * Property initializers run in declaration order, so reloader and intents already exist when
     * this initializer passes this onward. If the repository completes without emitting, the
     * element-at step signals NoSuchElementException.
     */
    val state: State<StakingConditionInfoState> =
        StateProvider.StateProviderHelper.createState(
            this,
            SingleFlatMapPublisher(
                SingleMap(
                    FlowableElementAtSingle(observeConditionInfo(stakingRepository), 0, null),
                    FunctionAdapter2(MappingLambda(this, 5), 14),
                ),
                MappedAdapter(MixedEventFunction(this, 11), 17) as io.reactivex.functions.Function<Any?, org.reactivestreams.Publisher<StakingConditionInfoState>>,
            ),
            StakingConditionInfoState.EMPTY,
        )
}
