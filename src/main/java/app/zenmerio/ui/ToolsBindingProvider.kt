/*
 * Factory whose result depends on kind. Kind 0 inflates the indicators search screen and wires up
 * its field, cancel button, scroll sync, adapter and live results. Kind 1 posts the security
 * confirmation text to a message sink and returns Unit. Any other kind builds a
 * TpslViewModelFactory from the margin view model's inputs and settings and the given Application.
 */
package app.zenmerio.ui

import android.app.Application
import app.bindings.IndicatorsSearchBinding
import app.indicators.IndicatorsSource
import app.lambda.BindingInflater
import app.messages.MessageSink
import app.scroll.ScrollSyncListener
import app.tpsl.TpslViewModelFactory
import com.quavenor.R
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.withdraw.fields.WithdrawFieldsFragment

class ToolsBindingProvider(val kind: Int, val target: Any, val extra: Any) : Function0<Any?> {

    override operator fun invoke(): Any? = when(kind) {
        0 -> (target as ToolsFragment).run {
            (BindingInflater.inflate(layoutParent, R.layout.indicators_search, false, 6) as IndicatorsSearchBinding).apply {
                // Typing feeds searchQuery; from here on extra is smart-cast to ToolsDelegateHost
                // for the rest of this branch.
                searchField.addTextChangedListener(SearchTextWatcher(extra as ToolsDelegateHost))
                btnCancel.setOnClickListener(ClearSearchClickListener(extra, this))
                list.addOnScrollListener(ScrollSyncListener(searchField))
                list.adapter = IndicatorsAdapter(ToolsDelegateHost.ToolsIndicatorsProvider(
                    extra.fragment.host, extra.fragment.viewModel, IndicatorsSource.SEARCH
                ))
                // Observed with the fragment as lifecycle owner, so search results arrive only
                // while it is active, and each new list scrolls back to the top.
                extra.fragment.viewModel.indicators(IndicatorsSource.SEARCH).observe(this@run, IndicatorsListUpdater(this, list.adapter as IndicatorsAdapter))
            }
        }
        1 -> {
            (target as MessageSink).post((extra as WithdrawFieldsFragment).getString(R.string.security_confirm))
            Unit
        }
        else -> {
            (target as MarginTpslViewModel).run {
                TpslViewModelFactory(inputs(), settings(), extra as Application)
            }
        }
    }
}
