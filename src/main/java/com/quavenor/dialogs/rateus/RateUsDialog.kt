package com.quavenor.dialogs.rateus

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

/** The dialog that asks the user to rate the app; its [viewModel] keeps the user's answer. */
class RateUsDialog : IQFragment() {

    val viewModel: RateUsViewModel by lazy {
        ViewModelProvider(this).get(RateUsViewModel::class.java)
    }
}
