package com.quavenor.fragment.rightpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.PriceAlertBinding

/** The price-alert form of the right panel: the field that holds the alert's price. */
class PriceAlertFragment : Fragment() {

    lateinit var binding: PriceAlertBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PriceAlertBinding.inflate(inflater, container, false)
        return binding.root
    }
}
