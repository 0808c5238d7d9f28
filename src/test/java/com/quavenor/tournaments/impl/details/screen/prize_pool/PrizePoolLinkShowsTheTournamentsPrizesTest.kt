/*
 * Opens tournament 58's details by deep link and answers its get-tournament request. After the
 * Prize pool tap it answers get-tournament-winners. It then reads the prize pool view model scoped
 * to the details fragment. The winners' prizes arrive keyed "2" before "1", so the assertion
 * checks that the items are listed by place.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool

import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The prize pool link of a tournament's details (a row of its lazy list) shows its prize pool: the winners' prizes by place. */
@RunWith(RobolectricTestRunner::class)
class PrizePoolLinkShowsTheTournamentsPrizesTest {

    @Test
    fun prizePoolShowsThePrizesByPlace() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(58L))
        ShadowLooper.idleMainLooper()
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        answerRequest("get-tournament", """{"id":58,"status":"registration","prize_type":"prizes","prize_fund":1000,"currency":"USD"}""")

        tapComposedText(details.requireView(), "Prize pool")
        // Place 1 gets 600 and place 2 gets 400, given here in reverse order.
        answerRequest("get-tournament-winners", """{"tournament_id":58,"user_ids":[5,6],"prizes":{"2":400,"1":600}}""")
        val model = ViewModelProvider(details).get(TournamentDetailsPrizePoolViewModel::class.java)
        val end = System.currentTimeMillis() + 5000
        // Idles until prizePoolData is set or 5000 ms pass; if time runs out, the !! below fails.
        while (model.prizePoolData.value == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // The expected order is "1", "2" even though the JSON gave "2" first.
        assertEquals(listOf("1", "2"), model.prizePoolData.value!!.prizePool.items.map { it.place })
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
