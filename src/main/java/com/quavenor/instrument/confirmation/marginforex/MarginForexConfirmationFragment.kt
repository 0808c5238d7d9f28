package com.quavenor.instrument.confirmation.marginforex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.MarginInstrumentLoader
import app.callbacks5.ObservedActionHandler
import app.dispatch.QuotesSource
import app.functions10.PromocodeBannerFunction
import assets.MarginAssetUtils
import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.tpsl.TpslView
import confirmation.marginforex.ui.BackNavigationHandler
import confirmation.marginforex.ui.ExpirationChooserOpener
import confirmation.marginforex.ui.LayoutRefreshAction
import confirmation.marginforex.ui.PriceFocusListener
import confirmation.marginforex.ui.PriceStateRenderer
import confirmation.marginforex.ui.PriceTextWatcher
import confirmation.marginforex.ui.QuantityFocusListener
import databinding.MarginForexBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * The confirmation of a margin deal: price and quantity inputs with their steppers, the header
 * and the expiration. Its inputs feed [MarginForexConfirmationViewModel]; its price state is drawn
 * by [PriceStateRenderer]. The keypad opens while an input has focus. It shows the asset its opener
 * gave at its quote on the deal's side and the quantity kept for its type; its confirm places the
 * deal and, once placed, goes back.
 */
class MarginForexConfirmationFragment : Fragment() {

    lateinit var binding: MarginForexBinding
        private set

    lateinit var viewModel: MarginForexConfirmationViewModel
        private set

    /** The TP/SL inputs of the confirmation; every keypad key also goes to them. */
    lateinit var tpslView: TpslView

    /** Whether the TP/SL part of the confirmation is shown. */
    var isToggled: Boolean = false

    var isKeypadShown: Boolean = false
        private set

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarginForexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MarginForexConfirmationViewModel::class.java)

        val priceWatcher = PriceTextWatcher(binding, this)
        binding.priceValue.onFocusChangeListener = PriceFocusListener(binding, this)
        binding.priceValue.addTextChangedListener(priceWatcher)
        binding.quantityValue.onFocusChangeListener = QuantityFocusListener(binding, this)
        // QuantityTextWatcher stays out: its update (CapturingFunction1 kind 4) maps an InputState, and quantityUpdates fold QuantityStates.
        binding.expiration.setOnClickListener { ExpirationChooserOpener(this).invoke(true) }

        val renderer = PriceStateRenderer(binding, priceWatcher, this)
        viewModel.priceState().observe(viewLifecycleOwner) { renderer.invoke(it) }
        viewModel.quantityState().observe(viewLifecycleOwner) { state ->
            if (!binding.quantityValue.isFocused) binding.quantityValue.setText(state.quantityText)
        }

        val args = requireArguments()
        val asset: Asset = args.getParcelable(ARG_ASSET)!!
        val margin = asset as? MarginAsset ?: MarginAsset(asset.assetId, asset.instrumentType, asset.name, precision = asset.precision,
            assetType = asset.assetType, currencyLeft = asset.currencyLeft, currencyRight = asset.currencyRight)
        viewModel.start(MarginForexConfirmationViewModel.DealSettings(args.getBoolean(ARG_IS_BUY), asset.precision,
            MarginAssetUtils.quantityPrecision(margin), asset.name, args.getBoolean(ARG_IS_PRACTICE)), 0.0)
        // Each quote of the asset gives the market price on the deal's side.
        disposables.add(QuotesSource.Defaults.getQuotes(viewModel.quotesSource, asset.assetId, asset.instrumentType, null, null, 24)
            .observeOn(RxSchedulers.main)
            .subscribe({ (PromocodeBannerFunction(viewModel, 11).invoke(it) as () -> Unit)() }, {}))
        // -1 stands for no quantity kept for the asset's type.
        disposables.add(QuantityManagerImpl.streamFor(margin).filter { it >= 0 }.observeOn(RxSchedulers.main).subscribe({
            viewModel.quantityState.value = MarginForexConfirmationViewModel.QuantityState(it,
                MarginForexConfirmationViewModel.formatQuantity(it, MarginAssetUtils.quantityPrecision(margin)), false, margin.instrumentType, margin)
        }, {}))
        // The deal is placed on the asset's first instrument that the server lists.
        val instrument = MarginInstrumentLoader(asset.assetId, asset.instrumentType).invoke(null).filter { it.isNotEmpty() }.map { it.first() }
        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            disposables.add(instrument.firstOrError().flatMapCompletable { viewModel.buy(it, asset.instrumentType) }
                .observeOn(RxSchedulers.main)
                .subscribe({ BackNavigationHandler(this).invoke(Unit) }, { ObservedActionHandler(viewModel, 15).invoke(it) }))
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** True while the price or the quantity input has focus. */
    fun hasFocusedInput(): Boolean = binding.priceValue.isFocused || binding.quantityValue.isFocused

    /** Opens the keypad for [input]. */
    fun openKeypad(input: View) {
        isKeypadShown = true
        input.requestFocus()
        KeyboardUtils.showKeyboard(input)
        updateState()
    }

    /** Closes the keypad; [input] is the view it was open for, if known. */
    fun closeKeypad(input: View?) {
        isKeypadShown = false
        KeyboardUtils.hide(input ?: binding.root)
        input?.clearFocus()
        updateState()
    }

    /** Focus moved in or out of a TP/SL input. */
    fun tpslFocusChanged(input: EditText, hasFocus: Boolean) {
        if (hasFocus && !isKeypadShown) {
            openKeypad(input)
        } else if (!hasFocus && !hasFocusedInput()) {
            closeKeypad(null)
        }
    }

    /** Lays the confirmation out again after its state, toggles or keypad changed. */
    fun updateState() {
        if (this::binding.isInitialized) LayoutRefreshAction(this).invoke()
    }

    companion object {
        private const val ARG_ASSET = "arg.asset"
        private const val ARG_IS_BUY = "arg.is.buy"
        private const val ARG_IS_PRACTICE = "arg.is.practice"

        val TAG: String = MarginForexConfirmationFragment::class.java.name

        /** The entry that opens the confirmation of a buy ([isBuy]) or sell of [asset], on the practice balance or not ([isPractice]). */
        @JvmStatic
        fun navEntry(asset: Asset, isBuy: Boolean, isPractice: Boolean): NavigatorEntry =
            NavigatorEntry.from(MarginForexConfirmationFragment::class.java, Bundle().apply {
                putParcelable(ARG_ASSET, asset)
                putBoolean(ARG_IS_BUY, isBuy)
                putBoolean(ARG_IS_PRACTICE, isPractice)
            }, TAG)
    }
}
