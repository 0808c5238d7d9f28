/*
 * Opens the country selector on a debounced click: with kind 1, the target welcome fragment
 * becomes the selector's listener, and the selector is added over the activity's content and put
 * on the back stack.
 */
package clicks

import android.view.View
import app.lambda.DebouncedClickListener
import com.quavenor.welcome.combine.WelcomeCombineFragment
import countrypicker.CountrySelectorFragment

/**
 * Kind 1 opens the country selector over a [WelcomeCombineFragment], which hears the country
 * picked there. Other kinds do nothing.
 */
class CountryEditClickListener(
    private val target: Any,
    private val kind: Int,
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when (kind) {
            1 -> {
                // With kind 1, any target that is not a WelcomeCombineFragment throws
                // ClassCastException here.
                val fragment = target as WelcomeCombineFragment
                val selector = CountrySelectorFragment()
                selector.setListener(fragment)
                // The class name serves as both the fragment tag and the back-stack name, so the
                // selector can be found or popped by it.
                val tag = CountrySelectorFragment::class.java.name
                // commitAllowingStateLoss does not throw after the state is saved, but then the
                // transaction may be lost.
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, selector, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss()
            }
        }
    }
}
