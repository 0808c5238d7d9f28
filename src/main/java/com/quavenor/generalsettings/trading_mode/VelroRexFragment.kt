package com.quavenor.generalsettings.trading_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.quavenor.R
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import velrorex.ui.ScaffoldContentLambda
import velrorex.ui.VelroRexViewModel

/** The settings screen where the user picks the trading mode ([VelroRex]). */
class VelroRexFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { this@VelroRexFragment.Content() } }

    /** The screen: its title over the two modes, the picked one kept in this fragment's [VelroRexViewModel]. */
    @Composable
    fun Content() {
        val viewModel = remember { ViewModelProvider(this).get(VelroRexViewModel::class.java) }
        ScaffoldContentLambda({ Text(stringResource(R.string.trading_mode)) }, viewModel, this).invoke()
    }

    companion object {
        const val TAG = "VelroRexFragment"
    }
}
