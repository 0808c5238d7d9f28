/*
 * Builds the margin order panel for a PortfolioDetailsFragment: it inflates its layout at
 * construction, and observeViewModel then attaches a TpslView, the LiveData observers and the
 * click, text and focus listeners. The price and quantity fields never open the system keyboard;
 * keystrokes arrive through sendKey, which feeds the TpslView and whichever field is focused.
 * Parsed numbers from those fields flow into the input view model, whose inputState feeds two
 * derived, de-duplicated streams back into the pending-data views. The nested listeners reach back
 * into the panel for its binding, tooltip helper and fragment. observeViewModel must run before
 * canDismiss or sendKey, because both read tpslView, which is only assigned there.
 */
package app.portfolio.margin

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.bindings.AssetChartRequest
import app.bindings.SaveCallback
import app.callbacks2.ActionFunction
import app.callbacks7.DispatchFunction
import app.callbacks7.MarginPendingInput
import app.di.providers.RouteAction
import app.drawables.SelectableBackgroundDrawable
import app.formatting.BindingStateFunction
import app.kyc.lambdas.StepBindingFunction
import app.lambda.BindingResources
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import app.lambda.ViewUtils
import app.observers.PanelStateFunction
import app.presenters.ColorPresenterBase
import app.steppers.StepClickFunction
import com.quavenor.R
import com.quavenor.TooltipHelper
import com.quavenor.core.ResourceStrings
import com.quavenor.core.ui.AnimationsHelper
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslTooltipConfig
import com.quavenor.tpsl.TpslView

class MarginTpslPanel(
    fragment: PortfolioDetailsFragment,
    container: ViewGroup
) : ColorPresenterBase(fragment, AccountFilterHelpers.getGroupId(fragment, "fragment", container, "container")) {
    /**
     * Read through on every access rather than cached, so it always returns whatever the base
     * class's viewModel currently exposes.
     */
    private val marginTpslViewModel: MarginTpslViewModel
        get() = viewModel.marginTpslViewModel

    // margin tpsl view
    lateinit var tpslView: TpslView

    /**
     * A single tooltip helper shared with InfoTooltipClickListener, which shows the pip-value and
     * margin tooltips through it; clearTooltips hides it.
     */
    val tooltipHelper = TooltipHelper(0)

    // configuration for margin tpsl
    val tpslConfig = TpslTooltipConfig(
        TooltipHelper.Position.BOTTOM,
        SelectorFunction0(fragment, 0), 1
    )

    /**
     * Inflated eagerly with attachToParent false, so the container only supplies layout parameters
     * and the panel's owner is responsible for adding getRoot to the hierarchy.
     */
    val binding: SaveCallback =
        SaveCallback.inflate(fragment.layoutInflater, container, false)

    override fun getRoot(): View {
        return binding.root
    }

    /**
     * Returns true when the price field, the quantity field or any TpslView input has focus;
     * FocusHighlightListener passes this value to the keyboard controller on each focus change.
     */
    override fun canDismiss(): Boolean {
        val focused = binding.marginPendingData.quantityValue.isFocused || binding.marginPendingData.priceValue.isFocused
        return focused || tpslView.hasFocusedInput()
    }

    /**
     * Clears both tooltip sources: the panel's own helper and the tooltips owned by the TpslView
     * configuration.
     */
    override fun clearTooltips() {
        tooltipHelper.hide()

        tpslConfig.hideTooltips()
    }

    /**
     * Every key goes to the TpslView first and is then replayed on the focused pending field as a
     * DOWN/UP pair, so the EditText handles it as one complete press; if neither field has focus,
     * only the TpslView receives it.
     */
    override fun sendKey(keyCode: Int) {
        tpslView.onKey(keyCode)

        with (binding.marginPendingData) {
            when {
                priceValue.isFocused -> {
                    priceValue.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                    priceValue.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
                }

                quantityValue.isFocused -> {
                    quantityValue.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                    quantityValue.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
                }
            }
        }
    }

    /**
     * Intended to run once per panel, because each call creates a new TpslView and adds another
     * pair of text watchers; addTextChangedListener accumulates watchers instead of replacing
     * them.
     */
    override fun observeViewModel(owner: LifecycleOwner) = with(binding) {
        val tpslViewModel = marginTpslViewModel

        tpslView = TpslView.create(
            tpsl,
            tpslConfig,
            tpslViewModel,
            fragment.tpslListener,
            fragment.tpslOptions,
            fragment.keyboardController
        )
        tpslView.bind(owner)

        // This reads the same getter as tpslViewModel, so both names refer to one object, the
        // inputs view model available at this moment.
        val inputViewModel = marginTpslViewModel

        AnimationsHelper.applyPressEffect(orderId, 0.8f, null)
        orderId.background = SelectableBackgroundDrawable(root.context, 2131099706)
        // Taps are debounced, and each one copies the order id exactly as currently displayed.
        orderId.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                viewModel.copyOrderId(
                    BindingResources.getString(this@with, 2132085164),
                    orderId.text.toString()
                )
            }
        })

        // Kind 0 with the binding as its extra: for ErrorStatus values it fills in the create
        // time, leverage and order id rows, and it ignores every other status.
        val detailsObserver = SelectorFunction1(0, this@MarginTpslPanel, this)
        // All observers are bound to owner, so they stop receiving updates once that lifecycle is
        // destroyed.
        viewModel.detailsState.observe(owner, Observer { detailsObserver.invoke(it) })
        val marginDataObserver = BindingStateFunction(this, 2)
        inputViewModel.marginData().observe(owner, Observer { marginDataObserver.invoke(it) })
        val validationObserver = PanelStateFunction(this@MarginTpslPanel, 7)
        inputViewModel.validation.observe(owner, Observer { validationObserver.invoke(it) })

        // One step function serves all four plus/minus buttons; ViewClickListener passes it the
        // clicked view, which is the only thing that tells the buttons apart.
        val stepClick = StepClickFunction(inputViewModel, 1)
        val pendingData = marginPendingData
        val stepButtons = arrayOf(
            pendingData.priceMinus,
            pendingData.pricePlus,
            pendingData.quantityMinus,
            pendingData.quantityPlus
        )
        for (view in stepButtons) {
            AnimationsHelper.applyPressEffect(view, 0.5f, 0.95f)
            view.setOnClickListener(ViewClickListener(stepClick))
        }

        // The two field titles and the two info views share one listener, which branches on the
        // clicked view's id.
        val infoClickListener = InfoTooltipClickListener(pendingData, inputViewModel, this@MarginTpslPanel)
        val pendingInfo = marginPendingInfo
        ViewUtils.setOnClickListener(
            arrayOf<View>(pendingData.priceTitle, pendingData.quantityTitle, pendingInfo.pipValueInfo, pendingInfo.marginInfo),
            infoClickListener
        )

        val priceValue = pendingData.priceValue
        val priceBackground = pendingData.priceBackground
        // Text changes reach the view model only while this field is focused; see
        // PriceTextWatcher.
        priceValue.addTextChangedListener(PriceTextWatcher(priceValue, inputViewModel))
        // Keeps the system keyboard closed so that input comes only through sendKey;
        // FocusHighlightListener also hides the soft input when focus arrives.
        priceValue.showSoftInputOnFocus = false
        priceValue.onFocusChangeListener = FocusHighlightListener(priceValue, priceBackground, this@MarginTpslPanel)

        val quantityValue = pendingData.quantityValue
        val quantityBackground = pendingData.quantityBackground
        quantityValue.addTextChangedListener(QuantityTextWatcher(quantityValue, inputViewModel))
        quantityValue.showSoftInputOnFocus = false
        quantityValue.onFocusChangeListener = FocusHighlightListener(quantityValue, quantityBackground, this@MarginTpslPanel)

        // A single inputState source feeds both derived streams below.
        val source = inputViewModel.inputState

        // DispatchFunction receives every inputState emission together with the mediator, and
        // distinctUntilChanged drops consecutive equal values, so the pending-data views are
        // updated only when the derived value actually changes.
        val spreadIndicatorMediator = MediatorLiveData<Any?>()
        val spreadIndicatorDispatch = DispatchFunction(spreadIndicatorMediator, 0)
        spreadIndicatorMediator.addSource(source, Observer { spreadIndicatorDispatch.invoke(it) })
        val spreadIndicatorLiveData2 = spreadIndicatorMediator.distinctUntilChanged()
        val spreadIndicatorAction = ActionFunction(pendingData, 3)
        spreadIndicatorLiveData2.observe(owner, Observer { spreadIndicatorAction.invoke(it) })

        // Follows the same mediator, distinctUntilChanged and observe pattern as above, with its
        // own mapping and its own target views.
        val markQuoteMediator = MediatorLiveData<Any?>()
        val markQuoteDispatch = StepBindingFunction(markQuoteMediator, 1)
        markQuoteMediator.addSource(source, Observer { markQuoteDispatch.invoke(it) })
        val markQuoteLiveData2 = markQuoteMediator.distinctUntilChanged()
        val markQuoteAction = RouteAction(pendingData, 2)
        markQuoteLiveData2.observe(owner, Observer { markQuoteAction.invoke(it) })
    }

    /**
     * Debounces the click and forwards the clicked view, not a fixed action, to the shared step
     * function.
     */
    class ViewClickListener(val callback: StepClickFunction) : DebouncedClickListener(0) {
        override fun onDebouncedClick(v: View) {
            callback.invoke(v)
        }
    }

    /**
     * Dispatches on the clicked view's id: two ids show a tooltip anchored in the panel's info row
     * over the activity's decor view, two ids move focus to the price or quantity field, and any
     * other id does nothing.
     */
    class InfoTooltipClickListener(
        val editBinding: AssetChartRequest,
        val viewModel: MarginPendingInput,
        val panel: MarginTpslPanel
    ) : DebouncedClickListener(0) {

        override fun onDebouncedClick(v: View) {
            when (v.id) {
                R.id.info_icon -> {
                    // The pip-value LiveData may not have emitted yet; while its value is null,
                    // the tap shows nothing.
                    val info = viewModel.pipValueInfo().value

                    info?.let {
                        val decorView = FragmentUtils.requireActivity(panel.fragment).window.decorView
                        val anchor = panel.binding.marginPendingInfo.pipValueInfo
                        val text = ResourceStrings.format(
                            R.string.min_value_of_price_increment_e,
                            it.pipValue, it.currency
                        )
                        panel.tooltipHelper.show(decorView, anchor, text)
                    }
                }
                R.id.quantity_info_icon -> {
                    val decorView = FragmentUtils.requireActivity(panel.fragment).window.decorView
                    val anchor = panel.binding.marginPendingInfo.marginInfo
                    val text = ResourceStrings.getString(R.string.it_is_minimum_price_increment)
                    panel.tooltipHelper.show(decorView, anchor, text)
                }
                // Moving focus here triggers FocusHighlightListener, which highlights the field
                // and notifies the keyboard controller.
                R.id.action_more -> editBinding.priceValue.requestFocus()
                R.id.stop_loss_label -> editBinding.quantityValue.requestFocus()
            }
        }
    }

    /**
     * Forwards only edits made while the field is focused, so text set programmatically on an
     * unfocused field is not echoed back to the view model. Text that does not parse is dropped:
     * "" yields null and is ignored, while "12.5" is sent as 12.5.
     */
    class PriceTextWatcher(
        val editText: EditText,
        val viewModel: MarginPendingInput
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (editText.isFocused && s != null) {
                s.toString().toDoubleOrNull()?.also {
                    viewModel.onPriceChanged(it)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Works the same way as PriceTextWatcher but calls onQuantityChanged: only edits in a focused
     * field that parse to a Double are forwarded.
     */
    class QuantityTextWatcher(
        val editText: EditText,
        val viewModel: MarginPendingInput
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (editText.isFocused && s != null) {
                s.toString().toDoubleOrNull()?.also {
                    viewModel.onQuantityChanged(it)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
}
