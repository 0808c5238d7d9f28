/*
 * Opens a quantity keyboard for the asset, seeded with the stored quantity, and adds it on the
 * given fragment's manager.
 */
package app.handlers

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.fragment.rightpanel.margin.keyboard.QuantityKeyboardFragment
import app.lambda.FragmentUtils

class OpenQuantityKeyboardAction(
    @JvmField val quantity: Double,
    @JvmField val asset: MarginAsset
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        val entry = QuantityKeyboardFragment.navEntry(asset, false, quantity)
        // Uses add rather than replace, and the back stack entry under the entry's tag lets Back
        // pop the keyboard.
        FragmentUtils.fragmentManagerOf(fragment).beginTransaction().add(2131430324, entry.createFragment(FragmentUtils.contextOf(fragment))).addToBackStack(entry.tag).commit()
    }
}
