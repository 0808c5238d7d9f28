/*
 * A debounced click listener whose type selects the action. Type 0 republishes the popup
 * observer's current value into the tools selection relay's LiveData. Any other type forwards the
 * click to the pager adapter's callback.
 */
package app.zenmerio.ui

import android.view.View
import app.zenmerio.lambdas.PopupLiveDataObserver
import app.lambda.DebouncedClickListener
import com.quavenor.zenmerio.tools.delegate.ToolsListDelegate
import com.quavenor.welcome.combine.CombinePagerAdapter

class DelegateClickListener(val delegate: Any, val type: Int) :
    DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        if (type == 0) {
            val relay = (delegate as ToolsListDelegate).fragment.toolsViewModel().selectionRelay
            // postValue allows the value to be delivered from any thread.
            relay.liveData.postValue((relay.source as PopupLiveDataObserver).currentValue())
        } else {
            (delegate as CombinePagerAdapter).callback.onButtonClick()
        }
    }
}
