/*
 * Callback whose behaviour depends on mode. With 0 it opens the PoI upload step; otherwise it
 * handles a deal result for an OrderErrorMapper. The constructor fields change type by mode:
 * orderInfo is a PoI document array or an OrderInfo, and navigator is DocumentParams or a
 * Navigator. On a successful deal the animation ends, the right panel returns to overview and a
 * confirmation flow runs after one second. On failure the animation closes and the deal entry
 * opens.
 */
package app.fragment.factory

import app.callbacks4.MultiScreenConsumer
import app.callbacks6.ConsumerWrapper
import app.functions3.ConfirmationFunction
import app.functions3.ForwardingCallback
import app.functions6.SwitchingMapper
import com.quavenor.core.Navigator
import com.quavenor.core.data.model.OrderInfo
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DeviceUtils
import com.quavenor.instrument.invest.usecase.DealStateUseCase.DealAnimationState
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.kyc.document.upload.DocumentParams
import com.quavenor.kyc.document.upload.poi.KycPoiDocumentRepository
import com.quavenor.kyc.document.upload.poi.KycUploadPoiDocumentFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import invest.deal.OrderErrorMapper
import java.util.concurrent.TimeUnit

class PoiOrDealAnimationHandler(
    private val owner: Any,
    private val orderInfo: Any?,
    private val mode: Int,
    private val navigator: Any
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            // With mode 0, value must be the fragment that shows the step, and orderInfo and
            // navigator must hold the PoI documents and params.
            0 -> {
                KycNavigatorFragment.showStepFragment(
                    value as IQFragment,
                    KycUploadPoiDocumentFragment.navEntry(
                        orderInfo as Array<KycPoiDocumentRepository.PoiDocument>,
                        navigator as DocumentParams
                    )
                )
            }
            else -> {
                val errorMapper = owner as OrderErrorMapper
                val navigatorRef = navigator as Navigator

                // value must be a non-null Boolean; the vibration, state post and panel change run
                // at once on the caller's thread, before the delayed part.
                if (value as Boolean) {
                    DeviceUtils.vibrate(100L)
                    errorMapper.stateStore.liveData.postValue(DealAnimationState.END)
                    errorMapper.rightPanel.setState(InvestRightPanelState.OVERVIEW)

                    // Continues one second later on the scheduler's thread
                    val delayed = io.reactivex.Flowable
                        .just(Any())
                        .delay(1L, TimeUnit.SECONDS)
                        .switchMap(ForwardingCallback(errorMapper, 8) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                    // Index 0 with no default takes the first emission only, and the Single fails
                    // with NoSuchElementException if the delayed stream completes empty;
                    // subscribeOn starts the chain on the io scheduler.
                    io.reactivex.internal.operators.flowable.FlowableElementAtSingle(delayed, 0, null)
                        .subscribeOn(RxSchedulers.ioScheduler)
                        .subscribe(
                            MultiScreenConsumer(ConfirmationFunction(orderInfo as OrderInfo, navigatorRef, 1, errorMapper), 5),
                            ConsumerWrapper(SwitchingMapper(5), 5)
                        )
                } else {
                    // Failure closes the animation first and then navigates to the entry built by
                    // the mapper's messages.
                    errorMapper.stateStore.liveData.postValue(DealAnimationState.CLOSE)
                    navigatorRef.navigate(errorMapper.messages.dealEntry())
                }
            }
        }
    }
}
