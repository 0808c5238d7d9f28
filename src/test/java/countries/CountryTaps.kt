package countries

import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerSent
import countrypicker.CountrySelectorFragment
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * Picks Freedonia (id 7, phone code 999) in a form's country [field] as a user does: a tap on the field (a field that opens
 * the selector as it gains focus gets the focus, as a tap gives it), the selector's countries answered as the server would
 * while it asks (the app keeps the first countries' answer for the whole run, so the tests answer the same list), and a
 * tap on the country's row. A focus-opened field needs its window in touch mode, as a tapping user's is (see
 * RefusedGoogleSignUpTimesItsErrorTest): out of it, the focus that the field gives up as the selector opens comes back to it.
 */
fun pickCountry(field: View) {
    if (field.hasOnClickListeners()) field.performClick() else field.requestFocus()
    ShadowLooper.idleMainLooper()
    val activity = generateSequence(field.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
    fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
    val selector = all(activity.supportFragmentManager.fragments).filterIsInstance<CountrySelectorFragment>().single()
    fun row() = (0 until selector.list.childCount).map { selector.list.getChildAt(it) as TextView }.firstOrNull { it.text.startsWith("Freedonia") }
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
    while (row() == null && System.nanoTime() < end) {
        answerSent("get-countries-list-by-company", """[{"id":7,"name":"Freedonia","phoneCodes":[999]}]""")
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }
    checkNotNull(row()) { "the country selector lists no Freedonia" }.performClick()
    ShadowLooper.idleMainLooper()
    // Later tests' screens ask for the countries again, as after a new start.
    ServerRequest.forget("get-countries-list-by-company")
}
