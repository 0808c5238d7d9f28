/*
 * Checks the SELECT_TYPE field on a bank method. The field opens a menu of its values, and the row
 * tapped there sets the field, which shows the label but sends the key. The deposit route matches
 * the other deposit tests: feature on, deep link, rebuilt activity, answered cashbox, method row
 * clicked, form awaited. A name is typed into the second, plain field before the menu opens. Its
 * value must still be in the payment after the menu closes, which shows the form keeps the other
 * fields across the trip. The menu is a fragment in the deposit navigator's child fragment
 * manager, and its list is laid out by hand so its rows can be read.
 */
package deposit.constructor.property

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.constructor.selector.SelectorMenuDarkFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A method's choice field opens the select menu over its items; the item tapped there is the field's value in the payment, and the form keeps the rest. */
@RunWith(RobolectricTestRunner::class)
class DepositSelectFieldChoosesInMenuTest {

    @Test
    fun choiceFromMenuGoesWithPayment() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // A kept cashbox answer from another test would replace the one given below, so it is
        // forgotten first.
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("bank", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // The select field comes first and the plain "holder" field second, so they are children 0
        // and 1 of the form; "values" maps keys to labels.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":3,"name":"bank","display_name":"Bank",
            "extra_params":{"fields":[{"name":"bank","title":"Bank","required":true,"type":"SELECT_TYPE","values":{"b1":"First bank","b2":"Second bank"}},
            {"name":"holder","title":"Name","type":"STRING_TYPE"}]}}],"ftd":false}""")
        // Waits up to five seconds for the methods list to draw its one row.
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        // The form is added after the method is chosen, so its view is awaited.
        end = System.currentTimeMillis() + 5000
        while (perform.subFragment?.view == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // "Ann" is typed before the select field is clicked, so the later payment shows whether
        // the form kept it while the menu was open.
        val form = perform.subFragment?.requireView() as ViewGroup
        (form.getChildAt(1).tag as PayPropertyEditHolder).getEditText().setText("Ann") // typed into the holder field
        (form.getChildAt(0).tag as PayPropertySelectHolder).getView().performClick()
        ShadowLooper.idleMainLooper()

        // The menu is found by tag in the same navigator that holds the perform screen.
        val menu = flow.childFragmentManager.findFragmentByTag(SelectorMenuDarkFragment.TAG) as SelectorMenuDarkFragment
        val rows = menu.binding.menuList
        // Robolectric does not lay out this list by itself; without measure and layout it has no
        // child rows to count or click.
        rows.measure(0, 0); rows.layout(0, 0, 400, 800)
        // One row for each entry in the field's values: b1 and b2 give 2.
        assertEquals(2, rows.childCount)
        (0 until rows.childCount).map(rows::getChildAt).first { ((it as ViewGroup).getChildAt(0) as TextView).text == "Second bank" }.performClick()
        // The tapped row is the one whose first TextView reads "Second bank", the label of key b2.
        ShadowLooper.idleMainLooper()
        end = System.currentTimeMillis() + 5000
        // The form's view is awaited again after the menu closes, before its holder is read.
        while (perform.subFragment?.view == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val field = (perform.subFragment?.requireView() as ViewGroup).getChildAt(0).tag as PayPropertySelectHolder
        // The field shows the chosen label, not its key.
        assertEquals("Second bank", field.getEditText().text.toString())
        perform.binding.depositAmountEdit.setText("50")
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // The payment sends the key "b2" for the select field, and "holder" still carries "Ann"
        // typed before the menu opened.
        assertEquals(mapOf("bank" to "b2", "holder" to "Ann"), checkNotNull(DepositPayViewModel.get(perform).paymentStarts.value).extraParams)
        ServerRequest.forget("get-cashbox")
    }
}
