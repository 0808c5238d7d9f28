/*
 * Observer with two modes chosen by kind. Kind 0 passes non-null lists to a ListAdapter2. Any
 * other kind watches the Resource returned by a call request from RequestCallFragment. SUCCESS
 * logs an analytics event with value 1.0, shows a short success message and closes the screen.
 * ERROR logs the same event with value 0.0 and shows a long toast. The event name depends on
 * whether the fragment is a VIP manager call.
 */
package app.zenmerio.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import app.lists.ListAdapter2
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.util.Resource
import com.quavenor.vip.RequestCallFragment

class ListAndRequestObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            // A null list is skipped, so the adapter keeps its current items.
            0 -> (t as List<*>?)?.let { (target as ListAdapter2).setItems(it, null) }
            else -> {
                val fragment = target as RequestCallFragment
                val resource = t as Resource<*>?

                resource?.let {
                    // Any status other than SUCCESS and ERROR does nothing.
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            if (fragment.isVipManagerCall()) {
                                CoreServices.analytics().trackEvent(1.0, "vip-manager-call_request-call")
                            } else {
                                CoreServices.analytics().trackEvent(1.0, "training-session_schedule-session")
                            }
                            CoreServices.showMessage(fragment, R.string.successfully_sent, Toast.LENGTH_SHORT)
                            fragment.closeScreen()
                        }
                        Resource.Status.ERROR -> {
                            if (fragment.isVipManagerCall()) {
                                CoreServices.analytics().trackEvent(0.0, "vip-manager-call_request-call")
                            } else {
                                CoreServices.analytics().trackEvent(0.0, "training-session_schedule-session")
                            }
                            // Uses the request_failed string when the resource message is null,
                            // empty or only whitespace.
                            CoreServices.toast(Toast.LENGTH_LONG, (it.message?.takeIf(String::isNotBlank)) ?: fragment.getString(R.string.request_failed))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
