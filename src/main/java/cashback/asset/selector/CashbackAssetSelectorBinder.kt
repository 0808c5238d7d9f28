/*
 * Wires an asset-selector view binding to a CashbackAssetSelectorViewModel, doing all its work
 * during construction. It builds the model through the cashback component's factory and attaches
 * press effects and click listeners to the close button and the root. It also hands the model's
 * event stream to the fragment and subscribes four LiveData fields to observers. Every
 * subscription is bound to the fragment's viewLifecycleOwner, so the binder has to be built while
 * the fragment has a view, and its observers stop when that view is destroyed.
 */
package cashback.asset.selector

import bindings.AssetSelectorBinding
import clicks.CloseClickListener
import clicks.RootClickListener
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.cashback.di.CashbackComponent
import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.fragment.IQFragment
import phoneconfirmation.FragmentComponents
import observers.BinderStateObserver
import observers.LabelTranslationObserver
import observers.LabelVisibilityObserver
import observers.RootViewObserver
import translation.LabelTranslationListener
import visibility.LabelVisibilityListener
import androidx.lifecycle.ViewModelProvider

class CashbackAssetSelectorBinder(
    fragment: AssetsFragment,
    private val binding: AssetSelectorBinding,
) {
    /**
     * Neither callback is assigned here; reading either before its owner sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onVisibilityChanged: (isVisible: Boolean) -> Unit
    lateinit var onTitleChanged: (title: String) -> Unit

    val viewModel: CashbackAssetSelectorViewModel

    init {

        // These listeners are reachable only through the observers created below; the binder keeps
        // no other reference to them.
        val labelVerVisibilityListener = LabelVisibilityListener(5)
        val labelVerTranslationListener = LabelTranslationListener(5)
        val viewModelsFactory = CashbackComponent
            .get(FragmentComponents.of(fragment))
            .viewModelsFactory()

        // Scoping to the fragment's viewModelStore makes repeated construction for the same
        // fragment get back the same model instance.
        viewModel = ViewModelProvider(fragment.viewModelStore, viewModelsFactory)
            .get(CashbackAssetSelectorViewModel::class.java)

        binding.closeBtn.apply {
            ViewAnimations.addPressEffect(this, 0.5f, 0.95f)
            setOnClickListener(CloseClickListener(this@CashbackAssetSelectorBinder, 2))
        }

        binding.root.apply {
            ViewAnimations.addPressEffect(this, 0.5f, 0.95f)
            setOnClickListener(RootClickListener(this@CashbackAssetSelectorBinder, 2))
        }

        fragment.observeEvents(viewModel.events.stream)

        viewModel.rootVisibility.observe(
            fragment.viewLifecycleOwner,
            IQFragment.FunctionObserver(
                RootViewObserver(binding.root, 2)
            )
        )
        viewModel.selectorVisibility.observe(
            fragment.viewLifecycleOwner,
            IQFragment.FunctionObserver(BinderStateObserver(this, 1))
        )
        viewModel.labelVerVisibility.observe(
            fragment.viewLifecycleOwner,
            IQFragment.FunctionObserver(LabelVisibilityObserver(labelVerVisibilityListener, 1))
        )
        viewModel.labelVerTranslation.observe(
            fragment.viewLifecycleOwner,
            IQFragment.FunctionObserver(LabelTranslationObserver(labelVerTranslationListener, 1))
        )
    }
}
