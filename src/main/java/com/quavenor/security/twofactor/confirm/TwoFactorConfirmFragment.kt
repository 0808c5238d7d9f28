package com.quavenor.security.twofactor.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.TwoFactorConfirmBinding
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The two-step confirmation screen: the code sent to the user is typed into [binding]'s code input
 * (or filled in from an incoming message).
 */
class TwoFactorConfirmFragment : IQFragment() {

    lateinit var binding: TwoFactorConfirmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TwoFactorConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }
}
