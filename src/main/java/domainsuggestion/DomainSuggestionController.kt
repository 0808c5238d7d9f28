package domainsuggestion

import adapters.AdapterItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.suggestions.DomainFocusListener
import app.suggestions.DomainTextCallback
import app.suggestions.MultiActionFunction
import app.suggestions.MultiHandlerFunction
import app.suggestions.ResultActionFunction
import app.suggestions.SuggestionAdapterDelegate
import app.suggestions.SuggestionLifecycleObserver
import app.suggestions.SuggestionTextWatcher
import app.suggestions.SuggestionsBinder
import app.suggestions.SuggestionsScrollListener
import app.suggestions.UpdateActionFunction
import app.suggestions.ZaldaLiaHolder
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.recyclerview.adapter.ListDelegateAdapter
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.domain_suggestions.data.ZaldaLiaScreen
import com.quavenor.domain_suggestions.di.ZaldaLiaComponent
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel

/**
 * Suggests mail domains for the e-mail typed in [edit], in [list], on the [screen] it names: the
 * email domain suggestions' [SuggestionsBinder] and view model ([ZaldaLiaViewModel], from
 * [ZaldaLiaComponent]), joined as the binder's parts take them. Typing, the focus and the keyboard
 * go to the model; its suggestions fill [list] (shown while there are some); a picked one completes
 * the e-mail in [edit].
 */
class DomainSuggestionController(
    fragment: Fragment,
    edit: EditText,
    list: RecyclerView,
    screen: () -> ZaldaLiaScreen,
) {
    val binder = SuggestionsBinder(fragment as IQFragment, edit as AppCompatEditText, list, screen)

    /** The same model as the binder's: one per fragment. */
    val viewModel: ZaldaLiaViewModel =
        ViewModelProvider(fragment.viewModelStore, ZaldaLiaComponent.get(fragment).viewModelFactory())[ZaldaLiaViewModel::class.java]

    /** A row per suggested domain (first-commit [SuggestionAdapterDelegate]); a tap goes to the suggestions' click handling. */
    private val adapter = ListDelegateAdapter<AdapterItem>(SuggestionAdapterDelegate(MultiActionFunction(0, viewModel, binder)))

    init {
        val owner = fragment.viewLifecycleOwner
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        list.addOnScrollListener(SuggestionsScrollListener(viewModel, binder))
        edit.addTextChangedListener(SuggestionTextWatcher(binder, KeyboardUtils, viewModel))
        // The field's own focus handling (set by the screen) keeps running before the model's.
        val screenFocus = edit.onFocusChangeListener
        val modelFocus = DomainFocusListener(ZaldaLiaHolder(edit), KeyboardUtils, viewModel)
        edit.onFocusChangeListener = View.OnFocusChangeListener { view, focused ->
            screenFocus?.onFocusChange(view, focused)
            modelFocus.onFocusChange(view, focused)
        }
        owner.lifecycle.addObserver(SuggestionLifecycleObserver(DomainTextCallback(viewModel, ZaldaLiaHolder(edit)), viewModel, binder, KeyboardUtils))
        val showList = UpdateActionFunction(binder, 0)
        val submit = MultiHandlerFunction(0, adapter, binder)
        viewModel.suggestions.observe(owner, Observer { items ->
            submit(items)
            showList(!items.isNullOrEmpty())
        })
        val complete = ResultActionFunction(binder, 0)
        viewModel.suggestedEmail.observe(owner, Observer { complete(it) })
    }
}
