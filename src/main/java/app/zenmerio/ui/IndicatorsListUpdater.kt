/*
 * Observer that gives each new indicator list to the adapter along with a callback that scrolls
 * the search list back to the top.
 */
package app.zenmerio.ui

import androidx.lifecycle.Observer
import app.bindings.IndicatorsSearchBinding
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter

class IndicatorsListUpdater(binding: IndicatorsSearchBinding, val adapter: IndicatorsAdapter) : Observer<Any?> {

    /**
     * Built once, so every setItems call reuses this same scroll callback.
     */
    val listener = ScrollToTopAction(binding)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        adapter.setItems(t as List<Any>, listener)
    }
}
