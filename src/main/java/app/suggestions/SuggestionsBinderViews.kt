package app.suggestions

import androidx.appcompat.widget.AppCompatEditText

/** The email field that the suggestions fill in: the binder's [SuggestionsBinder.email]. */
val SuggestionsBinder.emailInput: AppCompatEditText
    get() = email

/** The screen now shown, as the binder's supplier gives it. */
fun SuggestionsBinder.screenProvider(): com.quavenor.domain_suggestions.data.ZaldaLiaScreen = screen()
