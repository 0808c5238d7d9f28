package com.quavenor.cashback.ui.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import textresources.TextResolver

/** The model of the cashback welcome popup. */
class CashbackWelcomeViewModel : ViewModel() {
    /** The popup's title as shown, and how a title key becomes its text. */
    class CashbackTitle(
        val title: MutableLiveData<String> = MutableLiveData(),
        val resolver: Any = TextResolver { key -> key },
    )

    /** The popup's title. */
    val cashbackTitle = CashbackTitle()

    /** The popup's navigation: its [Navigation.router] makes the commands posted to [Navigation.commands]. */
    class Navigation(val router: Any = object : navigation.CashbackNavigator {}) {
        val commands = MutableLiveData<(androidx.navigation.NavHostController) -> Unit>()
    }

    val navigation = Navigation()

    /** Tells analytics the popup was shown with the cashback's three values. */
    class Tracker {
        fun track(first: String, second: String, third: String) {
            analytics.Analytics.logEvent(
                "cashback_welcome_show",
                com.google.gson.JsonObject().also {
                    it.addProperty("value_1", first)
                    it.addProperty("value_2", second)
                    it.addProperty("value_3", third)
                },
            )
        }
    }

    val tracker = Tracker()

    /** The popup's texts, once resolved. */
    val texts = MutableLiveData<welcome.WelcomeTexts>()

    /**
     * Makes a text of the popup: the text [resolver] gives for a key (the key itself when it gives
     * none), with the cashback's three values put in for %1${'$'}s, %2${'$'}s and %3${'$'}s.
     */
    class Localizer(private val resolver: (String) -> String? = { null }) {
        fun text(key: String, state: cashback.CashbackState): String {
            val pattern = resolver(key) ?: key
            return runCatching {
                String.format(pattern, state.firstValue.orEmpty(), state.secondValue.orEmpty(), state.thirdValue.orEmpty())
            }.getOrDefault(pattern)
        }
    }

    val localizer = Localizer()

    companion object {
        const val TAG = "CashbackWelcomeViewModel"
    }
}
