/*
 * Shows the user's sessions and ends them on request. The view model and adapter come from two
 * suppliers. The fragment loads the sessions once per view creation into the model's sessions.
 * Each change to that list is turned into rows in items, and each change to items is handed to the
 * adapter. Each id that reaches terminations is sent to the auth service, and on success the ended
 * sessions are filtered out of sessions, which rebuilds the rows.
 */
package com.quavenor.security.activesessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.functions3.MultiStepFunction
import app.logging.Logger
import app.security.sessions.FragmentTaskSupplier
import app.security.sessions.FragmentValueSupplier
import app.security.sessions.SessionComparator
import app.security.sessions.SessionCurrentItem
import app.security.sessions.SessionItem
import app.ui.actions.KeypadActionHandler
import com.google.gson.JsonElement
import com.quavenor.R
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.auth.response.Session
import com.quavenor.core.microservices.auth.response.SessionsResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.fragment.IQFragmentActiveSessionsObserver
import com.quavenor.core.ui.navigation.NavigatorEntry
import java.text.DateFormat

/**
 * The list of the user's active sessions; the security router opens it by [navEntry]. The auth
 * service's sessions ("get-user-sessions") are listed by [SessionComparator], this device's own
 * first; a session the user ends ("terminate-user-session", or "terminate-other-user-sessions" for
 * all but this device's) leaves the list.
 */
class ActiveSessionsFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = FragmentValueSupplier(this, 0)() as ActiveSessionsViewModel
        val adapter = FragmentTaskSupplier(this, 0)() as ActiveSessionsAdapter
        // The ssid is read before any rows are built, because row compares each session against it
        // to decide which one is this device's own.
        ActiveSessionsViewModel.cookieSsid = HttpClient.getSessionCookie()?.value
        // When sessions is null, orEmpty gives an empty list, so the lambda never runs and
        // sessions!! is never reached. Each row is also given the full count: with three sessions,
        // the current row gets 3.
        model.sessions.observe(viewLifecycleOwner) { sessions -> model.items.value = sessions.orEmpty().map { row(it as Session, sessions!!.size) } }
        model.items.observe(viewLifecycleOwner, IQFragmentActiveSessionsObserver(object : SessionsCallback {
            override fun invoke(items: Any?) = adapter.submit(items as List<Any?>)
        }))
        // LiveData hands a new observer the value it already holds. A first delivery that is that
        // same object is skipped, so a termination sent by an earlier view is not sent again when
        // the view is created anew.
        val stale = model.terminations.value
        var first = true
        model.terminations.observe(viewLifecycleOwner) { id ->
            if (first.also { first = false } && stale != null && id === stale) return@observe
            // ALL_OTHERS goes to the endpoint that takes no ssid. A single session's id is sent as
            // the "ssid" param.
            val others = id == ActiveSessionsViewModel.ALL_OTHERS
            // On success, given [own, B, C], ending B leaves [own, C], and ending all others
            // leaves [own]. Posting the shorter list rebuilds the rows through the sessions
            // observer.
            ApiRequests.request(JsonElement::class.java, if (others) "terminate-other-user-sessions" else "terminate-user-session")
                .microservice("auth").apply { isCacheable = false; if (!others) param(id, "ssid") }.build()
                .subscribe({ model.sessions.postValue(model.sessions.value?.filter { (it as Session).ssid.let { ssid -> if (others) ssid == ActiveSessionsViewModel.cookieSsid else ssid != id } }) },
                    { Logger.error(ActiveSessionsViewModel.TAG, "Unable to terminate session", it) })
        }
        // Not cached, so each view creation fetches fresh sessions. The mapped result is sorted
        // with SessionComparator before it is posted.
        ApiRequests.request(SessionsResponse::class.java, "get-user-sessions").microservice("auth").apply { isCacheable = false }.build()
            .map(KeypadActionHandler(MultiStepFunction(8), 4))
            .subscribe({ model.sessions.postValue((it as List<Session>).sortedWith(SessionComparator())) },
                { Logger.error(ActiveSessionsViewModel.TAG, "Unable to load sessions", it) })
        // The FrameLayout stacks the sessions_dialog_container frame over the list.
        return FrameLayout(requireContext()).apply {
            addView(RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter })
            addView(FrameLayout(context).also { it.id = R.id.sessions_dialog_container })
        }
    }

    /** The list row of [session], one of [count] sessions: this device's own is marked as current. */
    private fun row(session: Session, count: Int): Any =
        if (session.ssid == ActiveSessionsViewModel.cookieSsid)
            /**
             * Null platform, ip or device become empty strings. Only other sessions carry a
             * lastActivity, formatted with the default locale's date-time style.
             */
            SessionCurrentItem(session.ssid, 0, count, session.platform.orEmpty(), session.ip.orEmpty(), session.device.orEmpty())
        else
            SessionItem(0, session.ssid, session.platform.orEmpty(), session.ip.orEmpty(), session.device.orEmpty(),
                DateFormat.getDateTimeInstance().format(session.lastActivity))

    /** What the session rows call back into: the fragment that shows them. */
    class Callback(val fragment: ActiveSessionsFragment)

    /** Receives the sessions list each time the view model posts it. */
    interface SessionsCallback : (Any?) -> Unit

    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(ActiveSessionsFragment::class.java)
    }
}
