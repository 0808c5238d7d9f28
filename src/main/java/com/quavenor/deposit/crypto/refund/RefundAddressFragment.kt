package com.quavenor.deposit.crypto.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.deposit.EarningsSupplier
import app.deposit.pay.DepositPayPropertiesViewModel
import app.deposit.pay.FragmentValueSupplier
import app.deposit.pay.RefundAddressModule
import app.deposit.pay.RefundAddressViewModelProvider
import app.di.providers.CompositeDependenciesProvider
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.DepositParams
import v3.AppComponentFactory

/**
 * The crypto deposit screen where the user gives the wallet address that a refund goes to; its
 * arguments hold the deposit asked for ("ARG_DEPOSIT_PARAMS", first-commit [EarningsSupplier] kind 3)
 * and may hold the address given before ("ARG_PREVIOUS_REFUND_WALLET", [FragmentValueSupplier] kind 0).
 * Its button starts the payment with the address among its extras ("refund_address") through the
 * flow's pay model, which first-commit [RefundAddressViewModelProvider] hands it.
 */
class RefundAddressFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = RefundAddressFragment::class.java.name

        /** The screen for the crypto deposit [params], showing [previousWallet] when one was given before. */
        @JvmStatic
        fun navEntry(params: DepositParams, previousWallet: String?): NavigatorEntry = NavigatorEntry.from(
            RefundAddressFragment::class.java,
            Bundle().apply { putParcelable("ARG_DEPOSIT_PARAMS", params); putString("ARG_PREVIOUS_REFUND_WALLET", previousWallet) },
            TAG
        )
    }

    val viewModel: DepositPayPropertiesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        RefundAddressViewModelProvider(
            RefundAddressModule(this), CompositeDependenciesProvider(AppComponentFactory.get(requireContext()).depositComponent())
        ).get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(inflater.context).apply { setText(FragmentValueSupplier(this@RefundAddressFragment, 0)() as String?) })
            addView(Button(inflater.context).apply { setText(R.string.deposit_button) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val address = (view as ViewGroup).getChildAt(0) as EditText
        view.getChildAt(1).setOnClickListener {
            if (address.text.isNotBlank()) viewModel.depositPayViewModel.startPayment(
                EarningsSupplier(this, 3)() as DepositParams, mapOf("refund_address" to address.text.toString().trim()), null
            )
        }
    }
}
