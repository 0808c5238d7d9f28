package com.quavenor.fragment.rightpanel.margin.keyboard

import android.os.Bundle
import android.view.View
import com.quavenor.R
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import databinding.FragmentQuantityKeyboardBinding

/**
 * The keyboard that edits the quantity of a deal on [MarginAsset]; opened over the right panel
 * with the asset under "ARG_ASSET" and the quantity to start from.
 */
class QuantityKeyboardFragment : IQFragment(R.layout.fragment_quantity_keyboard) {

    /** The keyboard's views; set when its view is made. */
    lateinit var binding: FragmentQuantityKeyboardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQuantityKeyboardBinding.bind(view)
    }

    /** Told each value the keyboard's observed state takes. */
    interface KeyboardCallback : (Any?) -> Unit

    companion object {
        const val ARG_ASSET = "ARG_ASSET"
        const val ARG_IS_PENDING = "ARG_IS_PENDING"
        const val ARG_QUANTITY = "ARG_QUANTITY"

        /** The keyboard for [asset], starting at [quantity]; [isPending] is passed on in its arguments. */
        @JvmStatic
        fun navEntry(asset: MarginAsset, isPending: Boolean, quantity: Double): NavigatorEntry =
            NavigatorEntry.from(
                QuantityKeyboardFragment::class.java,
                Bundle().apply {
                    putParcelable(ARG_ASSET, asset)
                    putBoolean(ARG_IS_PENDING, isPending)
                    putDouble(ARG_QUANTITY, quantity)
                },
            )
    }
}
