package com.quavenor.generalsettings.trading_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.hor.app.IQHorApplication
import velrorex.ui.ScaffoldContentLambda
import velrorex.ui.VelroRexComponentImpl
import velrorex.ui.VelroRexComposables2
import velrorex.ui.VelroRexViewModel

/** The settings screen where the user picks the trading mode ([VelroRex]). */
class VelroRexFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { this@VelroRexFragment.Content() } }

    /** A tap on the screen's link opens the page that [VelroRexComponentImpl.link] opens, over this screen. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = VelroRexComponentImpl((IQHorApplication.componentHolder.component as components.CoreComponent2Impl).build())
        ViewModelProvider(this)[VelroRexViewModel::class.java].linkClicks.observe(viewLifecycleOwner) { component.link(this) }
    }

    /** The screen: its title over the two modes, the picked one kept in this fragment's [VelroRexViewModel]. */
    @Composable
    fun Content() {
        val viewModel = remember { ViewModelProvider(this).get(VelroRexViewModel::class.java) }
        ScaffoldContentLambda(VelroRexComposables2.titleLambda, viewModel, this).invoke()
    }

    companion object {
        const val TAG = "VelroRexFragment"
    }
}
