/*
 * On a debounced click, leaves search mode if it is on, empties the search input and scrolls the
 * tools list back to its first position.
 */
package app.zenmerio.ui

import android.view.View
import app.lambda.DebouncedClickListener
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost
import databinding.IndicatorsSearchBinding

class ClearSearchClickListener(
    val host: ToolsDelegateHost,
    val binding: IndicatorsSearchBinding
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        val isSearch = host.fragment.toolsViewModel().isSearch
        // The cast throws if isSearch holds no value.
        if (isSearch.value as Boolean) {
            isSearch.value = false
        }
        binding.searchInput.setText("")
        // The !! throws if the list has no layout manager yet.
        binding.toolsList.layoutManager!!.scrollToPosition(0)
    }
}
