package auth

import io.reactivex.processors.BehaviorProcessor

/**
 * How the chart and the deal panels are shown: each of the user's display options keeps its latest
 * value and tells it to whoever watches it (the settings screens put the values in).
 */
object ChartDisplayManager {
    /** The manager itself, for Java callers that read it as a field. */
    @JvmField
    val instance: ChartDisplayManager = this

    @JvmField
    val expirationPanelState: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val fxNextExpirationPopup: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val garviVik: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val hiLowChart: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val hideBalance: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val horizontalLayout: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val investmentAmountState: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val latestMovementsState: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val marginTradingSimpleMode: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val mediumSignal: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val oneClickBuying: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val oneClickBuyingMarginal: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val oneClickBuyingTrailing: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val playSound: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val sellWithConfirmationForex: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val smallDealExpirable: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val smallDealNonExpirable: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val strongSignal: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val traderMood: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val trailingStop: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    @JvmField
    val displayOption: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    fun setDisplayOption(on: Boolean) = displayOption.onNext(on)

    /** Turns buying in one click on or off. */
    @JvmStatic
    fun setBuyInOneClick(on: Boolean) = oneClickBuying.onNext(on)
}
