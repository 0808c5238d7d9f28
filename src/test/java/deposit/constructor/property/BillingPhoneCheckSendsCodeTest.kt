/*
 * Both tests go through typePhone, which walks the whole deposit flow up to the billing phone
 * check. It enables the deposit feature and clears earlier requests. It posts a card deposit in
 * PLN from the trade room and starts the deposit activity from the intent the room launched. It
 * answers the cashbox with one method whose phone field needs verification, opens that field and
 * sends the number. The first test then reads the outgoing request from the socket handler's
 * pending queue. The second test checks that no code screen opened and that a toast refused the
 * number.
 */
package deposit.constructor.property

import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.service.tapComposedText
import databinding.PhoneInputBinding
import java.util.Queue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The billing phone check of a deposit method's phone field asks the server for a code to the typed phone, and refuses a number too short to be one. */
@RunWith(RobolectricTestRunner::class)
class BillingPhoneCheckSendsCodeTest {

    @Test
    fun codeScreenAsksForTheCode() {
        // A full number with country code 48 is expected to pass the check and open the code
        // screen.
        val verification = typePhone("+48512345678")
        assertTrue(verification.childFragmentManager.fragments.any { it is PhoneConfirmFragment })
        // Reads WebSocketHandler's private pending queue by reflection; get(null) works because
        // the field is static. Each entry is a JSON string whose msg object holds the request's
        // name and body.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val request = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }
            .first { it.get("name").asString == "send-billing-phone-verification-code" }.getAsJsonObject("body")
        // 93 is the id the cashbox answer in typePhone gives the card method.
        assertEquals(93L, request.get("method_id").asLong)
        assertEquals("deposit", request.get("method_type").asString)
        // Only the digits are compared, and only as a suffix, so spaces, a plus sign or a prefix
        // added to the sent phone do not matter.
        assertTrue(request.get("phone").asString.filter { it.isDigit() }.endsWith("48512345678"))
    }

    @Test
    fun tooShortNumberIsRefused() {
        // "+48 51" has too few digits to be a number, so the check has to stop before any code
        // screen opens.
        val verification = typePhone("+48 51")
        assertTrue(verification.childFragmentManager.fragments.none { it is PhoneConfirmFragment })
        assertEquals("Phone Number Invalid", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Returns the phone verification navigator after the number is typed and the send button is
     * tapped. Callers inspect its child fragments.
     */
    private fun typePhone(number: String): PhoneNavigatorFragment {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Earlier kept cashbox answers are forgotten and unanswered verification requests dropped,
        // so this flow sends its own requests and the queue read later holds this test's one.
        ServerRequest.forget("get-cashbox")
        dropRequests("send-billing-phone-verification-code")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The deep link makes the room start the deposit activity. Under Robolectric the intent is
        // recorded rather than launched.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "PLN"))
        ShadowLooper.idleMainLooper()
        // nextStartedActivity is the intent the room started, and building ProDepositActivity with
        // it runs the deposit flow in the test.
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // One PLN currency and one method, id 93, whose single PHONE field needs verification and
        // allows code 48.
        answerRequest("get-cashbox", """{"currencies":[{"id":5,"name":"PLN","mask":"%s zł","type":"fiat"}],"paymentMethods":[{"id":93,"name":"card","display_name":"Card",
            "extra_params":{"fields":[{"name":"phone","title":"Phone","type":"PHONE","need_verify":true,"codes":[48]}]}}],"ftd":false}""")
        // Forgotten again right after answering, so later tests ask for the cashbox themselves.
        ServerRequest.forget("get-cashbox")
        var end = System.currentTimeMillis() + 5000
        // Idles the looper without sleeping until the methods list has a row or 5000 ms pass.
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        // subFragment and its view may still be null after the click, so the loop idles until the
        // view exists or 5000 ms pass.
        while (perform.subFragment?.view == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The phone field is Compose content, so it is tapped by its text "Phone" inside the
        // sub-fragment view's first child.
        tapComposedText((perform.subFragment?.requireView() as ViewGroup).getChildAt(0), "Phone")

        val verification = flow.childFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        val input = PhoneInputBinding.bind(verification.childFragmentManager.fragments.first { it is PhoneInputFragment }.requireView())
        // The number goes into both the edit text and phoneWithCode's numberNational before the
        // button layout is tapped to send it.
        input.phoneEdit.setText(number)
        input.phoneWithCode.numberNational = number
        input.buttons.buttonLayout.performClick()
        ShadowLooper.idleMainLooper()
        return verification
    }
}
