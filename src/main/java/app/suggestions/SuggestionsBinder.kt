/*
 * Gets the ZaldaLiaViewModel for the fragment through the component's factory and shows the
 * suggestions list only while the observed list is neither null nor empty.
 */
package app.suggestions

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.domain_suggestions.data.ZaldaLiaScreen
import com.quavenor.domain_suggestions.di.ZaldaLiaComponent
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel

/** Binder that wires an email input + suggestions list to a domain suggestions source. */
class SuggestionsBinder(
    val fragment: IQFragment,
    val email: AppCompatEditText,
    val suggestions: RecyclerView,
    val screen: () -> ZaldaLiaScreen,
) {

    init {
        val factory = ZaldaLiaComponent.get(fragment).viewModelFactory()
        val model = ViewModelProvider(fragment.viewModelStore, factory)[ZaldaLiaViewModel::class.java]
        // viewLifecycleOwner throws if the fragment's view does not exist yet, and observation
        // stops when that view is destroyed, so this binder must be built after the view is
        // created.
        model.suggestions.observe(fragment.viewLifecycleOwner) { items ->
            suggestions.isVisible = !(items as List<*>?).isNullOrEmpty()
        }
    }

}
