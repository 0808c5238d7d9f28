/*
 * Backs a margin take-profit/stop-loss input screen. Every TpslInputView call goes straight to
 * tpslUseCase, the selection queries go to selectedTypeUseCase, and navigation commands come from
 * the navigation holder. On top of these it derives UI state: price errors paired with the chosen
 * loss limit type, the current TPSL value, and whether the loss limit type control is visible and
 * enabled. Kotlin runs property initializers and the init block in declaration order, so tpslValue
 * is assigned before the two mediators below add it as a source. onCleared disposes the shared
 * DisposableStateHost once the base class has cleared.
 */
package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import balance.BalanceMediator
import com.quavenor.LossLimitType
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import livedata.MutableLiveData2
import routing.LiveDataHolder
import routing.NavigationActionsSource
import toggles.FeaturesProvider
import tpsl.TpslDeltaValue
import tpsl.TpslValue
import tpsl.ui.PriceModel
import viewmodel.BaseViewModel

public class MarginTpslViewModel2(
    @JvmField public val analytics: ConfirmationStore,
    @JvmField val tpslUseCase: TpslInputView,
    balanceMediator: BalanceMediator,
    public val isReadOnly: Boolean,
    private val navigation: LiveDataHolder<KeyboardUtils>,
    private val tabIndex: Int,
    public val instrumentType: InstrumentType,
    features: FeaturesProvider,
    public val selectedTypeUseCase: TpslSelectionSource,
    public val disposableUseCase: DisposableStateHost,
) : BaseViewModel(), TpslInputView, NavigationActionsSource, TpslSelectionSource {

    /**
     * The balance subscription does its upstream work on the computation scheduler, not on the
     * thread that subscribes.
     */
    public val balanceFlowable: Flowable<BalanceData> = balanceMediator.observeBalance()
        .subscribeOn(RxSchedulers.computationScheduler)

    /** What a PnL input is typed against: the balance, in whose currency the PnL is. */
    public val pnlStream: Flowable<BalanceData> get() = balanceFlowable

    /**
     * A BehaviorProcessor replays its latest Double to each new subscriber, so valueFlowable
     * subscribers get the last value at once.
     */
    public val valueProcessor: BehaviorProcessor<Double> = BehaviorProcessor.create<Double>()

    /**
     * Starting at STOP_LOSS gives the switchMap in init and the error pairing a type before the
     * user picks one.
     */
    public val selectedLossLimitType: MutableLiveData<LossLimitType> = MutableLiveData(LossLimitType.STOP_LOSS)

    public var tpslKind: TPSLKind? = null

    /**
     * Both sources rebuild the same pair, so whichever emits first wins nothing; until errors
     * emits, the first element is null.
     */
    public val priceModelWithLossLimit: MediatorLiveData<Pair<PriceModel?, LossLimitType?>> = MediatorLiveData<Pair<PriceModel?, LossLimitType?>>().apply {
        val errors: LiveData<PriceModel?> = tpslUseCase.getErrors()
        addSource(errors) { value = errors.value to selectedLossLimitType.value }
        addSource(selectedLossLimitType) { value = errors.value to selectedLossLimitType.value }
    }

    public val tpslValue: LiveData<TpslValue>

    init {
        // Read-only mode takes the value directly; otherwise it follows the selected loss limit type.
        val tpslValueFactory = DispatchFunction0(this, 0)
        // In read-only mode the factory is invoked once and its result is cast unchecked, so the
        // value ignores later loss limit type changes.
        tpslValue = if (isReadOnly) {
            tpslValueFactory() as LiveData<TpslValue>
        } else {
            // switchMap calls the bound function with each new loss limit type and stops observing
            // the LiveData it returned for the previous type.
            Transformations.switchMap(selectedLossLimitType, DispatchFunction1Bound(0, tpslValueFactory, this))
        }
    }

    /**
     * Visible only when tpsl visibility is true, the screen is editable, and either the
     * trailing-stop flag is on or the value is a delta. Example: visible, editable, flag off, a
     * non-delta value gives false.
     */
    public val lossLimitTypeVisible: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val visibility: LiveData<Boolean> = tpslUseCase.getVisibility()
        addSource(visibility) {
            // The flag is read synchronously here, so a flag change alone does not re-emit until
            // visibility or tpslValue changes.
            value = visibility.value == true && !isReadOnly &&
                (features.isEnabled("margin-trailing-stop") || tpslValue.value is TpslDeltaValue)
        }
        addSource(tpslValue) {
            value = visibility.value == true && !isReadOnly &&
                (features.isEnabled("margin-trailing-stop") || tpslValue.value is TpslDeltaValue)
        }
    }

    /**
     * Disabled only for a delta value with the trailing-stop flag off, or in read-only mode; a
     * null value counts as not a delta, so it is enabled.
     */
    public val lossLimitTypeEnabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val trailingStopFeature = features.observe("margin-trailing-stop").toLiveData()
        addSource(tpslValue) {
            val isFeatureEnabled = trailingStopFeature.value == true || tpslValue.value !is TpslDeltaValue
            value = isFeatureEnabled && !isReadOnly
        }
        addSource(trailingStopFeature) {
            val isFeatureEnabled = trailingStopFeature.value == true || tpslValue.value !is TpslDeltaValue
            value = isFeatureEnabled && !isReadOnly
        }
    }

    public val indexEvent: MutableLiveData2<Int> = MutableLiveData2()

    public val valueFlowable: Flowable<Double> = valueProcessor.observeOn(RxSchedulers.computationScheduler)

    /**
     * distinctUntilChanged drops repeated identical texts when the input type re-emits.
     */
    public val inputTypeText: LiveData<String> =
        Transformations.distinctUntilChanged(Transformations.switchMap(tpslUseCase.getInputType(), ContextBoundFunction(this, 0)))

    public val actionEvent: MutableLiveData2<Unit> = MutableLiveData2()

    override fun clearInput() {
        tpslUseCase.clearInput()
    }

    override fun confirm() {
        tpslUseCase.confirm()
    }

    override fun getButtonEnabled(): LiveData<Boolean> = tpslUseCase.getButtonEnabled()

    override fun getCurrentValue(): LiveData<TPSLLevel> = tpslUseCase.getCurrentValue()

    override fun getErrors(): LiveData<PriceModel?> = tpslUseCase.getErrors()

    override fun getInputType(): LiveData<TPSLKind> = tpslUseCase.getInputType()

    /**
     * This reports selectedTypeUseCase's type, not the local selectedLossLimitType that drives
     * tpslValue.
     */
    override fun getLossLimitType(): LiveData<LossLimitType> = selectedTypeUseCase.getLossLimitType()

    /**
     * Each command is a function the observing fragment applies to itself.
     */
    override fun getNavigationCommands(): LiveData<Function1<IQFragment, Unit>> = navigation.liveData

    override fun getSelectedType(): LiveData<TPSLKind> = selectedTypeUseCase.getSelectedType()

    override fun getTpslEnabled(): LiveData<Boolean> = tpslUseCase.getTpslEnabled()

    override fun getVisibility(): LiveData<Boolean> = tpslUseCase.getVisibility()

    public override fun onCleared() {
        super.onCleared()
        // Runs after super.onCleared so base clean-up happens first.
        disposableUseCase.dispose()
    }

    override fun reset() {
        tpslUseCase.reset()
    }

    override fun setInputText(str: String) {
        tpslUseCase.setInputText(str)
    }

    override fun setInputType(inputType: TPSLKind) {
        tpslUseCase.setInputType(inputType)
    }

    override fun setTpslEnabled(value: Boolean) {
        tpslUseCase.setTpslEnabled(value)
    }

    override fun setValue(value: Double) {
        tpslUseCase.setValue(value)
    }

    override fun setVisibility(value: Boolean) {
        tpslUseCase.setVisibility(value)
    }
}
