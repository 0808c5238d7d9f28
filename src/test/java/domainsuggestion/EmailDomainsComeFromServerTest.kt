/*
 * Checks that, with the email-domain-suggestions feature on, the sign-up form's suggestion model
 * is filled from the get-email-domains answer. The test starts the onboarding activity and finds
 * the combined welcome form. It gets the form's own suggestion view model and answers the request
 * with twelve domains. It then compares the full list kept in the model with the shorter list it
 * exposes before anything is typed.
 */
package domainsuggestion

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.domain_suggestions.di.ZaldaLiaComponent
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import suggestionmodel.DomainSuggestion

/**
 * With the feature on, the sign-up form's e-mail suggestions are the domains the server answers (read by first-commit
 * ResultDispatchFunction kind 10, each made "@domain" by MapFunction kind 14), the first ten shown.
 */
@RunWith(RobolectricTestRunner::class)
class EmailDomainsComeFromServerTest {

    @Test
    fun serverDomainsAreSuggested() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("email-domain-suggestions", Feature("email-domain-suggestions", "enabled", null, null)) })
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val model = ViewModelProvider(form.viewModelStore, ZaldaLiaComponent.get(form).viewModelFactory())[ZaldaLiaViewModel::class.java]

        // The answer lists twelve domains, "d1.com" to "d12.com", in order.
        answerRequest("get-email-domains", """{"domains":[${(1..12).joinToString(",") { "\"d$it.com\"" }}]}""")
        // Idling lets the answer reach the view model before it is read.
        ShadowLooper.idleMainLooper()

        // All twelve are kept in allSuggestions; only the shown list is cut.
        assertEquals(12, model.allSuggestions.size)
        // Only the first ten are shown, in server order, each turned into "@dN.com", so "@d11.com"
        // and "@d12.com" are left out.
        assertEquals((1..10).map { DomainSuggestion("@d$it.com") }, model.suggestions.value)
    }
}
