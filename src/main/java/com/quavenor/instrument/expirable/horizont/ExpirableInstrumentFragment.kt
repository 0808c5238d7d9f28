package com.quavenor.instrument.expirable.horizont

import android.os.Bundle
import android.view.View
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The panel of an instrument with an expiration. The callbacks show or hide its profit group
 * (app.callbacks3.ActionLambda case 1).
 */
class ExpirableInstrumentFragment : IQFragment(R.layout.fragment_expirable_instrument) {

    lateinit var binding: FragmentExpirableInstrumentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentExpirableInstrumentBinding.bind(view)
    }
}
