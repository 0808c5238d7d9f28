/*
 * Opens the quantity keyboard screen for a margin asset, seeded with the current quantity, by
 * adding the fragment from its navigation entry to the given fragment's container and recording it
 * on the back stack.
 */
package app.callbacks2

import app.lambda.FragmentUtils
import app.ui.BaseFragment
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.fragment.rightpanel.margin.keyboard.QuantityKeyboardFragment

class QuantityKeyboardOpener(
    @JvmField val quantity: Double,
    @JvmField val asset: MarginAsset,
) : Function1<BaseFragment, Unit> {
    override fun invoke(fragment: BaseFragment) {
        val entry: NavigatorEntry = QuantityKeyboardFragment.navEntry(asset, false, quantity)
        // Uses the same container id and add-plus-back-stack pattern as MarginAssetOpener, so back
        // navigation removes the keyboard and shows the screen beneath.
        FragmentUtils.fragmentManager(fragment).beginTransaction()
            .add(2131430324, entry.createFragment(FragmentUtils.requireContext(fragment)))
            .addToBackStack(entry.tag)
            .commit()
    }
}
