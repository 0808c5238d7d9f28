package app.suggestions

import androidx.appcompat.widget.AppCompatEditText
import com.quavenor.domain_suggestions.data.ZaldaLiaScreen

/** The email input of the binder, under the name its listeners use. */
val SuggestionsBinder.emailInput: AppCompatEditText
    get() = email

/** The screen now shown, as the binder's supplier gives it. */
fun SuggestionsBinder.screenProvider(): ZaldaLiaScreen = screen()
