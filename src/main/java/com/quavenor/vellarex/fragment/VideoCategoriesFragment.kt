package com.quavenor.vellarex.fragment

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.vellarex.adapters.VideoCategoriesAdapter
import com.quavenor.vellarex.data.VellaRexViewModel

/** The video catalog's list of categories; a tap on one selects it on [viewModel]. */
class VideoCategoriesFragment : IQFragment(), VideoCategoriesAdapter.Host {

    override val viewModel: VellaRexViewModel by lazy {
        ViewModelProvider(this).get(VellaRexViewModel::class.java)
    }

    companion object
}
