/*
 * Shows a pending-price dialog for one asset, backed by a fragment-scoped PendingDialogViewModel.
 * The asset and a market-on-open flag come from the navEntry arguments. Plus, minus, cancel,
 * long-press and keypad input all go to the view model. The amount, the two titles and the enabled
 * flag come back as live data, observed on the view lifecycle.
 */
package com.quavenor.instrument.pending

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.applyPressScale
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.edittext.strategy.AutoSizeStrategy
import com.quavenor.core.util.AnalyticsLifecycleObserver
import app.lambda.DebouncedClickListener
import common.args
import common.className
import databinding.PendingBinding
import filters.DecimalInputFilter
import pendingorder.PadKeyListener
import ui.touch.RepeatTouchView

class PendingDialog : IQFragment(2131624368) {

    companion object {
        /**
         * Packs the asset and the market-on-open flag under the same keys that getArgAsset and
         * onViewCreated read back.
         */
        fun navEntry(assert: Asset, mktOnOpen: Boolean): NavigatorEntry {
            val name = PendingDialog::class.className()
            val bundle = Bundle().apply {
                putBoolean("arg.mkt.on.open", mktOnOpen)
                putParcelable("arg.asset", assert)
            }
            return NavigatorEntry.from(PendingDialog::class.java, bundle, name)
        }

        private fun getArgAsset(dialog: PendingDialog): Asset {
            val bundle = dialog.args()
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped call.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("arg.asset", Asset::class.java)
            } else {
                bundle.getParcelable("arg.asset")
            }
            // A missing asset throws here, so opening the dialog without navEntry arguments fails
            // at view creation.
            if (parcelable == null) {
                throw IllegalArgumentException("Required value 'arg.asset' was null")
            }
            return parcelable as Asset
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialMktOnOpen = args().getBoolean("arg.mkt.on.open", false)
        val vBinding = PendingBinding.bind(view)
        // Obtained through ViewModelProvider on this fragment's viewModelStore, so a recreated
        // view reuses the same view model and its state.
        val vm = PendingDialogViewModel[this, getArgAsset(this), initialMktOnOpen]

        //click out side
        vBinding.root.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                close()
            }
        })
        //plus to +step
        vBinding.plusButton.applyPressScale(0.5f, 0.95f)
        vBinding.plusButton.setOnClickListener(PlusClickListener(vm))
        //minus to -step
        vBinding.minusButton.applyPressScale(0.5f, 0.95f)
        vBinding.minusButton.setOnClickListener(MinusClickListener(vm))
        //cancel
        vBinding.cancelButtom.applyPressScale(0.5f, 0.95f)
        vBinding.cancelButtom.setOnClickListener(CancelClickListener(vm))
        //long click +/-
        RepeatTouchView(vBinding.plusButton).callback = { vm.adjustAmount(vm.step) }
        RepeatTouchView(vBinding.minusButton).callback = { vm.adjustAmount(-vm.step) }
        //input limited to the asset's precision
        vBinding.value.run {
            // getArgAsset reads the bundle again here, and the filter limits typed decimals to the
            // asset's minorUnits.
            filters = arrayOf(DecimalInputFilter(getArgAsset(this@PendingDialog).minorUnits))
            autoSizeStrategy = AutoSizeStrategy.DEFAULT
            activate()
        }
        vBinding.padAmount.keyListener = PadKeyListener(vBinding, vm)
        // show amount and keep caret in the end
        vm.amountText.observe(viewLifecycleOwner) { amount ->
            if (amount != null) {
                vBinding.value.run {
                    // Moving the selection to the text length keeps the caret after the last digit
                    // on every update.
                    setText(amount)
                    text?.let { setSelection(it.length) }
                    requestFocus()
                }
            }
        }
        // update dialog title and button title in live data
        vm.titleResLiveData.observe(viewLifecycleOwner) { vBinding.title.setText(it) }
        vm.titleLiveData.observe(viewLifecycleOwner) { vBinding.buttonTitle.setText(it) }
        // enable or disable pad
        vm.enabledLiveData.observe(viewLifecycleOwner) {
            vBinding.plusButton.isEnabled = it
            vBinding.minusButton.isEnabled = it
            vBinding.padAmount.isEnabled = it
            vBinding.root.isClickable = it
        }
        //analytic
        AnalyticsLifecycleObserver.reportPopupServed(viewLifecycleOwner, "lanterel_show-current-price-keyboard")
    }

    override fun transitionProvider() =
        FragmentTransitionProvider.getCircularPopupProvider(this)
}
