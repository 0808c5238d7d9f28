package com.quavenor.domain_suggestions.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics
import features.FeaturesProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import suggestions.DomainSuggestionsRepository
import suggestionmodel.DomainSuggestion
import viewmodel.BaseViewModel

/**
 * Suggests email domains while the user types an email: while the input has the focus and the
 * keyboard is shown, the domains ("@example.com") that start with what is typed from the "@" (all of
 * them before an "@" is typed), ten at most.
 */
class ZaldaLiaViewModel(
    private val features: FeaturesProvider,
    val analytics: ZaldaLiaAnalytics,
    private val repository: DomainSuggestionsRepository,
) : BaseViewModel() {

    /** Every domain the server suggests. */
    var allSuggestions: List<DomainSuggestion> = emptyList()

    val suggestionsData = MutableLiveData<List<DomainSuggestion>>(emptyList())

    val suggestions: LiveData<List<DomainSuggestion>>
        get() = suggestionsData

    /** The email with the chosen domain, and where the caret goes in it. */
    val suggestedEmail = MutableLiveData<Pair<String, Int>>()

    init {
        if (features.isEnabled(FEATURE)) {
            addDisposable(
                repository.getSuggestions()
                    .observeOn(AndroidSchedulers.mainThread())
                    // The first ten are shown, all are kept; an error is logged (app.suggestions handlers).
                    .subscribe({ list -> app.suggestions.StreamHandler(this, 0)(list) }, { app.suggestions.ResultMapper(0)(it) })
            )
        }
    }

    fun onEmailInputChanged(text: String, keyboardVisible: Boolean, focused: Boolean) {
        suggestionsData.value = if (keyboardVisible && focused && text.isNotBlank()) matching(text) else emptyList()
    }

    fun onInputStateChanged(text: String, keyboardVisible: Boolean, focused: Boolean) =
        onEmailInputChanged(text, keyboardVisible, focused)

    private fun matching(text: String): List<DomainSuggestion> {
        // The suggestions carry their "@" ("@example.com"), so the typed part is read from the first "@".
        val typedDomain = if ('@' in text) "@" + text.substringAfter('@') else ""
        return allSuggestions
            .filter { it.domain.startsWith(typedDomain, ignoreCase = true) && !it.domain.equals(typedDomain, true) }
            .take(MAX_SHOWN)
    }

    companion object {
        const val TAG = "ZaldaLiaViewModel"

        /** Characters dropped from the typed email when a suggestion is chosen. */
        @JvmField
        val IGNORED_CHARACTERS: Set<Char> = setOf(' ', '\t', '\n', ',', ';')

        private const val FEATURE = "email-domain-suggestions"
        private const val MAX_SHOWN = 10
    }
}
