package com.quavenor.asset_info.main

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

/** The main page of an asset's info screen. */
class InfoAssetMainFragment : IQFragment() {

    /** The page's view model, made on first use and kept with the fragment. */
    val viewModel: InfoAssetMainViewModel by lazy { ViewModelProvider(this)[InfoAssetMainViewModel::class.java] }
}
