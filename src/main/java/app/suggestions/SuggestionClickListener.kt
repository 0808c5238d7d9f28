/*
 * Forwards a debounced click on a suggestion view to the shared suggestion callback, passing the
 * DomainSuggestion captured when the item was bound.
 */
package app.suggestions

import android.view.View
import suggestionmodel.DomainSuggestion
import app.lambda.DebouncedClickListener

class SuggestionClickListener(
    val suggestionClick: MultiActionFunction,
    val item: DomainSuggestion
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        this.suggestionClick(this.item)
    }
}
