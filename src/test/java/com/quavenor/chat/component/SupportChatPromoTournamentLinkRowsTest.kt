/*
 * Runs one scenario for five support-chat message types, "promo", "action", "popup", "tournament"
 * and "link", each matched to the view holder class passed in. tapRow opens the support chat from
 * the menu and answers a room named after the type with two messages, the second of that type from
 * sender 66121. It then waits for exactly one row of the holder class. In the three cases with
 * avatar set, a tap on the row's first child must open UserInfoDialog and show the profile's name
 * before the row itself is tapped. Every case ends with a row tap that must queue one
 * "deny-chat-support-bot" message for the typed message.
 */
package com.quavenor.chat.component

import android.view.ViewGroup
import android.widget.TextView
import app.account.UserStatusRepository
import app.chat.ui.ContextLifecycleHandler
import app.chat.ui.DebouncedFunction
import app.chat.ui.PopupLiveDataObserver
import app.chat.ui.PromoRouter
import app.chat.ui.TournamentDetailsHeaderKt
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.fragment.UserInfoDialog
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.menu.MenuFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * In the support chat, the service's "promo", "action", "popup", "tournament" and "link" messages show
 * as their own rows (first-commit MessageClickListener7, 8, 4, 10 and 14); a tap on one asks the support
 * for a person, and a tap on the sender's picture of the last three opens the sender's card (listeners 6, 11, 15).
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatPromoTournamentLinkRowsTest {

    @Test
    fun promoRowTapAsksForAPerson() = tapRow("promo", PromoRouter::class.java)

    @Test
    fun actionRowTapAsksForAPerson() = tapRow("action", DebouncedFunction::class.java)

    @Test
    fun popupRowTapsOpenCardAndAskForAPerson() = tapRow("popup", PopupLiveDataObserver::class.java, avatar = true)

    @Test
    fun tournamentRowTapsOpenCardAndAskForAPerson() = tapRow("tournament", TournamentDetailsHeaderKt::class.java, avatar = true)

    @Test
    fun linkRowTapsOpenCardAndAskForAPerson() = tapRow("link", ContextLifecycleHandler::class.java, avatar = true)

    /**
     * avatar defaults to false, so only the popup, tournament and link tests run the card steps.
     */
    private fun tapRow(type: String, holder: Class<*>, avatar: Boolean = false) {
        ServerRequest.forget("request-chat-room")
        // Drops all five request names the scenario answers, the card's two included, before the
        // room starts.
        listOf("request-chat-room", "request-chat-message", "deny-chat-support-bot", "get-users-availability", "get-user-profile-client").forEach(::dropRequests)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = checkNotNull(room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment?)
        var support: android.view.View? = null
        val shown = System.currentTimeMillis() + 5000
        while (support == null && System.currentTimeMillis() < shown) {
            ShadowLooper.idleMainLooper()
            support = menu.requireView().findViewWithTag("Support") ?: run { Thread.sleep(20); null }
        }
        checkNotNull(support).performClick()
        answerRequest("request-chat-room", """{"id":"$type-room","type":"support"}""")
        // sender_id 66121 on the typed message gives the card a user to load; m1 has no sender.
        answerRequest("request-chat-message", """{"messages":[{"id":"m1","room_id":"$type-room","text":"Hello","date":5},
            {"id":"$type-1","room_id":"$type-room","sender_id":66121,"text":"A $type","type":"$type","date":9}]}""")

        val list = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        // Recomputed on each call, so the wait loop sees rows as they are laid out.
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filter { holder.isInstance(it) } }
        val end = System.currentTimeMillis() + 5000
        while (rows().isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val row = rows().single()

        // The try and its finally both sit inside the if, so the cleanup runs only in the avatar
        // cases, and there it runs even when the card check fails.
        if (avatar) try {
            (row.itemView as ViewGroup).getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            // checkNotNull fails the case if the first-child tap added no dialog under
            // UserInfoDialog.TAG.
            val card = checkNotNull(room.supportFragmentManager.findFragmentByTag(UserInfoDialog.TAG) as UserInfoDialog?)
            answerRequest("get-users-availability", """{"statuses":[{"status":"online"}]}""")
            answerRequest("get-user-profile-client", """{"userId":66121,"userName":"Tomas Lind","countryId":-1}""")
            val name = card.requireView().findViewById<TextView>(R.id.userInfoName)
            val shownCard = System.currentTimeMillis() + 5000
            // The card shows once the user's additional KYC blocks come too: they are answered while it waits.
            while (name.text.isEmpty() && System.currentTimeMillis() < shownCard) {
                // Answered on each pass, with a looper idle in between, for up to 5 s.
                answerSent("get-kyc-additional-blocks", """{"blocks":[]}""")
                ShadowLooper.idleMainLooper()
            }
            assertEquals("Tomas Lind", name.text.toString())
        } finally {
            // All three avatar cases use sender 66121, so the next one finds no cached entry or
            // remembered profile request for it.
            UserStatusRepository.userCache.remove(66121L)
            ServerRequest.forget("get-user-profile-client")
        }
        // The row is tapped after the card steps, and it must still send the deny message.
        row.itemView.performClick()
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val deny = { pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.filter { it.get("name").asString == "deny-chat-support-bot" } }
        val end2 = System.currentTimeMillis() + 5000
        while (deny().isEmpty() && System.currentTimeMillis() < end2) Thread.sleep(20)
        // In the link case, for example, exactly one deny message naming "link-1" must be queued.
        assertEquals(listOf("$type-1"), deny().map { it.getAsJsonObject("body").get("message_id").asString })
        answerRequest("deny-chat-support-bot", """{"success":true}""")
    }
}
