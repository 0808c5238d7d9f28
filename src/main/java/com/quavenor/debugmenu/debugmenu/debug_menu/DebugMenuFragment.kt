package com.quavenor.debugmenu.debugmenu.debug_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.debugmenu.di.DebugMenuComponentImpl
import app.debugmenu.di.DebugMenuFeatureFactory
import app.debugmenu.di.DebugMenuProvider
import app.debugmenu.di.DebugMenuViewModelFactory
import app.debugmenu.di.debugMenuComponentLocal
import app.deposit.navigation.NavigationDependency
import com.google.accompanist.pager.PagerState
import com.quavenor.config.Config
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.debugmenu.debugmenu.feature.FeatureDebugMenuProvider
import com.quavenor.debugmenu.debugmenu.feature.FeaturesScreen
import com.quavenor.debugmenu.debugmenu.parameters.ParametersLayout
import providers.LazyProvider
import v3.AppComponentFactory

/**
 * The debug menu, opened from the menu's Debug row. It builds the first-commit [DebugMenuComponentImpl]
 * over the app's component (this fragment is the navigation its entries use), hands it to the menu's
 * screens through [debugMenuComponentLocal], and keeps its [DebugMenuViewModel] ([DebugMenuViewModelFactory],
 * shown in debug builds). Its three tabs (features, parameters, sandbox) turn the pager to their page
 * ([PagerScrollAction], [PagerScrollAction2], [PagerScrollAction3]).
 */
class DebugMenuFragment : IQFragment(), NavigationDependency {

    lateinit var component: DebugMenuComponentImpl
    lateinit var viewModel: DebugMenuViewModel

    private val pagerState = PagerState()
    private val page = mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = AppComponentFactory.get(requireContext()).build()
        val navigation = object : phoneconfirmation.Provider<NavigationDependency> {
            override fun get(): NavigationDependency = this@DebugMenuFragment
        }
        component = DebugMenuComponentImpl().apply {
            appComponentProvider = LazyProvider.of(javax.inject.Provider<DebugMenuProvider> {
                DebugMenuFeatureFactory(DebugMenuProviderHolder(navigation))
            }).also { it.get() }
            debugMenuFeature = FeatureDebugMenuProvider(DebugMenuComponentImpl.ValueProvider(app), DebugMenuComponentImpl.NonNullProvider(app))
        }
        viewModel = ViewModelProvider(this, DebugMenuViewModelFactory(component.createDebugMenuFeature(), Config.getInstance().isDebug()))
            .get(DebugMenuViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { setContent { this@DebugMenuFragment.Layout() } }

    /** The tabs over the page the pager shows; nothing while the menu is not shown to this user. */
    @Composable
    fun Layout() {
        if (!viewModel.isVisible) return
        val scope = rememberCoroutineScope()
        val clickAction = ClickAction { page.value = it }
        CompositionLocalProvider(debugMenuComponentLocal provides component) {
            Column {
                DebugMenuItem({ PagerScrollAction(scope, pagerState, clickAction).invoke() }, "Features", page.value != 0)
                DebugMenuItem({ PagerScrollAction2(scope, pagerState, clickAction).invoke() }, "Parameters", page.value != 1)
                DebugMenuItem({ PagerScrollAction3(scope, pagerState, clickAction).invoke() }, "Sandbox", page.value != 2)
                when (page.value) {
                    0 -> FeaturesScreen()
                    1 -> ParametersLayout(Modifier) {}
                }
            }
        }
    }

    companion object {
        const val TAG = "DebugMenuFragment"
    }
}
