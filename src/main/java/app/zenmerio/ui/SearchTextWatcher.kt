/*
 * Text watcher that pushes the search field's Editable into the view model's searchQuery stream
 * after every change.
 */
package app.zenmerio.ui

import android.text.Editable
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost
import com.quavenor.core.util.SimpleTextWatcher

class SearchTextWatcher(val delegate: ToolsDelegateHost) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        delegate.fragment.viewModel.run { searchQuery.onNext(s) }
    }
}
