/*
 * Checks that a refused get-email-domains answer leaves the sign-up form with an empty suggestion
 * list and one error line in the view model's log. The component caches the domain request, so the
 * test clears the component and any stored or pending request before starting the onboarding
 * activity. It then answers with a refusal and reads the model and the log. The finally block
 * clears the same state again whether the test passes or fails.
 */
package domainsuggestion

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.domain_suggestions.di.ZaldaLiaComponent
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A refused list of e-mail domains is logged (app.suggestions.ResultMapper 0) and the sign-up form suggests nothing. */
@RunWith(RobolectricTestRunner::class)
class RefusedEmailDomainsLeaveNoSuggestionsTest {

    @Test
    fun refusedDomainsAreLoggedAndNothingIsSuggested() {
        // The domains are asked once per component: start from a new one, and leave none behind.
        ZaldaLiaComponent.instance = null
        // A stored answer from another test would be read instead of the refusal, so it is
        // forgotten.
        ServerRequest.forget("get-email-domains")
        // Pending get-email-domains requests are dropped too, so the answer below goes to the one
        // the new component makes.
        dropRequests("get-email-domains")
        try {
            (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
                .load(SnapshotStateMap<String, Feature>().apply { put("email-domain-suggestions", Feature("email-domain-suggestions", "enabled", null, null)) })
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment

            // The refusal answer carries a message and a non-success status.
            answerRequest("get-email-domains", """{"message":"refused"},"status":4000""")
            ShadowLooper.idleMainLooper()

            // The model is read after the answer, through the form's store, so it is the form's
            // own instance.
            val model = ViewModelProvider(form.viewModelStore, ZaldaLiaComponent.get(form).viewModelFactory())[ZaldaLiaViewModel::class.java]
            // The refusal leaves the suggestions as an empty list.
            assertEquals(emptyList<Any>(), model.suggestions.value)
            // Only each entry's first line is compared, and exactly one such entry is expected
            // under the model's tag.
            assertEquals(listOf("Error get domain suggestions"), ShadowLog.getLogsForTag(ZaldaLiaViewModel.TAG).map { it.msg.lineSequence().first() })
        } finally {
            // Cleared again so later tests build their own component and ask for the domains
            // afresh.
            ZaldaLiaComponent.instance = null
            ServerRequest.forget("get-email-domains")
        }
    }
}
