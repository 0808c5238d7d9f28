/*
 * Checks that tapping a domain suggestion completes a partly typed e-mail on the onboarding
 * sign-up form. The test reaches the combined welcome form through the host fragment. It puts two
 * domains straight into the suggestion view model, and typing then filters them to one row. The
 * test lays out the suggestion list by hand, reads that row through its binding and clicks it.
 */
package domainsuggestion

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.domain_suggestions.di.ZaldaLiaComponent
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import suggestionbinding.SuggestionItemBinding
import suggestionmodel.DomainSuggestion

/** On the sign-up form, typing an e-mail offers the matching mail domains in rows; a tapped one completes the e-mail. */
@RunWith(RobolectricTestRunner::class)
class EmailDomainSuggestionCompletesEmailTest {

    @Test
    fun tappedDomainCompletesTheEmail() {
        // The onboarding activity is built and idled so the host and its form fragment exist
        // before they are looked up by tag.
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name)
            as WelcomeCombineFragment
        // The model comes from the form's own ViewModelStore with the component's factory, so it
        // is the same instance the form reads from.
        val model = ViewModelProvider(form.viewModelStore, ZaldaLiaComponent.get(form).viewModelFactory())[ZaldaLiaViewModel::class.java]
        // The domains the server would suggest, as the repository makes them ("@domain").
        model.allSuggestions = listOf(DomainSuggestion("@gmail.com"), DomainSuggestion("@yahoo.com"))
        // Robolectric shows no soft keyboard, so the keyboard flag is set by hand before typing.
        KeyboardUtils.keyboardVisible = true
        val email = form.binding.emailEdit
        email.requestFocus()

        // After "@" the text is "gm", which matches "@gmail.com" but not "@yahoo.com", hence one
        // row.
        email.setText("user@gm")
        val list = form.binding.domainSuggestion.domainSuggestionRV
        // The RecyclerView makes no child rows until it is measured and laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 200)
        assertEquals(1, list.adapter!!.itemCount)
        // The row is first-commit SuggestionAdapterDelegate's (view_suggestions_item), showing the domain.
        val row = SuggestionItemBinding.bind(list.getChildAt(0))
        assertEquals("@gmail.com", row.domainText.text.toString())
        row.root.performClick()
        ShadowLooper.idleMainLooper()

        // The tap replaces the typed "@gm" with the full "@gmail.com" and keeps the "user" part.
        assertEquals("user@gmail.com", email.text.toString())
    }
}
