/*
 * Observer that pushes each new list value into the indicators adapter without a follow-up
 * callback.
 */
package app.zenmerio.ui

import androidx.lifecycle.Observer
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter

class IndicatorsListObserver(val adapter: IndicatorsAdapter) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // A null or non-list value makes this cast throw.
        adapter.setItems(t as List<Any>, null)
    }
}
