package com.quavenor.tpsl

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.callbacks2.TaggedCallback
import app.callbacks2.ViewModelActionFunction
import app.callbacks4.MultiFunction
import app.callbacks5.NumPadDoneTarget
import com.quavenor.R
import com.quavenor.core.data.model.Sign
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.widget.numpad.NumPad
import io.reactivex.Completable
import logging.Logger2
import numpadviews.NumPadDoneBinding
import kotlin.math.abs
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import app.lambda.FragmentUtils
import app.security.sessions.FragmentTaskSupplier
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.hor.CurrencyRepository
import databinding.SetTpslBinding
import tpsl.ui.TransitionEndListener
import io.reactivex.Flowable

/**
 * The screen that sets the stop loss and take profit of an open position or of a pending order.
 * Its arguments name the deal: [ARG_POSITION_ID] or [ARG_ORDER_ID].
 */
class SetTpslFragment : Fragment() {

    lateinit var binding: SetTpslBinding
        private set

    /** How long the screen's layout changes animate, in milliseconds. */
    val transitionDuration: Long
        get() = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

    /** The id of the position the screen edits; null when it edits an order. */
    val positionId: String? get() = arguments?.getString(ARG_POSITION_ID)

    /** The id of the pending order the screen edits; null when it edits a position. */
    val orderId: String? get() = arguments?.getString(ARG_ORDER_ID)

    /** Takes the screen away, as when there is nothing left for it to edit. */
    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /** The open position the screen was opened for (its limit is edited); null when opened for an order. */
    private var position: Position? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The editor of the host starts from the position's own limit, as the portfolio's details do
        // (TpslArgsMapper); an opener without a position leaves the editor's args as it set them.
        position?.let { TpslViewModel.create(FragmentUtils.host(this)).args = argsOf(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SetTpslBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Feeds the editor from the deal's streams, or closes the screen when nothing gives it a deal.
        FragmentTaskSupplier(this, 2).invoke()
        val viewModel = TpslViewModel.create(FragmentUtils.host(this))
        // Each input's text is the limit in its kind, as the editor's inputs hold them (price, percent, money).
        inputs().forEach { (input, kind) ->
            input.amountField.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    s.toString().toDoubleOrNull()?.let { typed(viewModel, kind, it, s.toString()) }
                }
            })
            // The input taken for typing comes to the top of the screen once the layout has changed (TransitionEndListener).
            input.amountField.setOnFocusChangeListener { _, focused ->
                if (focused) AutoTransition().let { it.addListener(TransitionEndListener(it, input, this)); TransitionManager.beginDelayedTransition(binding.scrollView, it) }
            }
        }
        // The numpad types its digits into the focused input (TaggedCallback); its done key saves the limit.
        val numPad = NumPadDoneTarget(NumPadDoneBinding(view, view.findViewById(R.id.numpad), view.findViewById(R.id.done)))
        val digits = TaggedCallback(this, 0)
        numPad.getNumPad().listener = object : NumPad.Listener {
            override fun onKeyCode(code: Int) {
                if (code in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) digits.inputDigit(code - KeyEvent.KEYCODE_0)
                else view.findFocus()?.let { it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)); it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)) }
            }
        }
        numPad.getBottomView()!!.setOnClickListener { save(viewModel) }
        // A limit past the nearest one allowed (TpslViewModel.minPercent) shows its error on the input typed.
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            val input = inputs().firstOrNull { it.second == state?.kind }?.first ?: return@observe
            input.amountField.error = if (state!!.validation.isValid) null else getString(
                if (viewModel.args.isStopLoss) R.string.stop_loss_threshold_error else R.string.limits_error_text,
                abs(viewModel.minPercent()).toString()
            )
        }
    }

    private fun inputs() = listOf(
        binding.firstAmountInput to TPSLKind.PRICE,
        binding.secondAmountInput to TPSLKind.PERCENT,
        binding.thirdAmountInput to TPSLKind.DIFF,
    )

    /** The limit typed as [value] of [kind] becomes the editor's value, checked (ViewModelActionFunction 9). */
    private fun typed(viewModel: TpslViewModel, kind: TPSLKind, value: Double, text: String) {
        viewModel.refreshes.onNext { current ->
            val state = current as TpslViewModel.State
            val inputs = when (kind) {
                TPSLKind.PRICE -> state.inputs.copy(priceValue = value, priceText = text)
                TPSLKind.PERCENT -> state.inputs.copy(percentValue = value, percentText = text)
                else -> state.inputs.copy(moneyValue = value, moneyText = text)
            }
            // A price is a level, not a gain or a loss: it carries no sign of its own.
            val sign = if (kind == TPSLKind.PRICE) Sign.PLUS else TpslViewModel.Args.defaultSign(viewModel.args.isStopLoss)
            val typed = state.copy(value = value, kind = kind, inputs = inputs, sign = sign, enabled = true)
            ViewModelActionFunction(viewModel, 9).invoke(viewModel.updateState(typed, state.currency, state.asset, state.amount, state.quote))
        }
    }

    /** Sends the position's limits with the one edited (TpslViewModel.Settings, MultiFunction 1); logged as applied ([app.callbacks5.TpslAppliedAction]) and closes when the server takes them. */
    private fun save(viewModel: TpslViewModel) {
        val state = viewModel.stateData.value ?: return
        val positionUid = viewModel.args.positionUid ?: return
        if (!state.validation.isValid) return
        val isStopLoss = viewModel.args.isStopLoss
        viewModel.disposables.add(PortfolioProvider.Default.observe(positionUid).firstOrError().flatMapCompletable { position ->
            val settings = TpslViewModel.Settings(
                tpEnabled = !isStopLoss || position.hasTakeProfit(),
                tpValue = if (isStopLoss) position.takeProfitValue() else state.value,
                tpType = if (isStopLoss) TPSLKind.PRICE else state.kind,
                slValue = if (isStopLoss) state.value else position.stopLossValue(),
                slTrailing = false,
                slEnabled = isStopLoss || position.hasStopLoss(),
                tpTrailing = false,
                flag1 = false,
                flag2 = false,
            )
            MultiFunction(settings, 1).invoke(OpenDetailsStreams.PositionAssetCurrency(position, state.asset, state.currency)) as Completable
        }.doOnComplete(app.callbacks5.TpslAppliedAction()).observeOn(RxSchedulers.mainScheduler).subscribe({ close() }, { Logger2.warn(TAG, "Error change tpsl", it) }))
    }

    override fun onDestroy() {
        TpslViewModel.create(FragmentUtils.host(this)).disposables.clear()
        super.onDestroy()
    }

    /** The editor's args for the take profit of [position]: its limit when it has one. */
    private fun argsOf(position: Position): TpslViewModel.Args {
        val level = if (position.hasTakeProfit()) position.takeProfitValue() else null
        return TpslViewModel.Args(
            false,
            level != null,
            if (level != null) TPSLKind.PRICE else TPSLKind.PERCENT,
            level ?: 0.0,
            isMarginal = position.isMarginal(),
            precision = position.precision(),
            assetId = position.assetId,
            instrumentType = position.instrumentType,
            snapshotStream = Flowable.just(position.snapshot()),
            currencyStream = Flowable.just(CurrencyRepository.getCurrency(position.currencyCode) ?: Currency()),
            isOpen = position.isOpen(),
            isBuy = position.isBuy(),
            quantity = position.quantity(),
            positionId = position.id,
        )
    }

    companion object {
        const val TAG = "SetTpslFragment"
        const val ARG_POSITION_ID = "position_id"
        const val ARG_ORDER_ID = "order_id"

        /** A screen for [position], or for [order] when there is no position. */
        @JvmStatic
        fun newInstance(order: Order?, position: Position?): SetTpslFragment =
            SetTpslFragment().also { fragment ->
                fragment.position = position
                fragment.arguments = Bundle().apply {
                    position?.let { putString(ARG_POSITION_ID, it.id) }
                    order?.let { putString(ARG_ORDER_ID, it.id) }
                }
            }
    }
}
