/*
 * Opens the bonus-offer popup from a pushed message, answers the cashbox with one GBP currency and
 * the presets request with two presets, and waits for the model's amountBonus state. The test
 * checks the amount, the bonus it earns, and the preset order and selection, and then the drawn
 * option rows. It then taps the second row and waits until the model marks that preset as selected
 * before it reads the rows again.
 */
package com.quavenor.deposit.dark.cashout.presentation.viewmodel

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deposit.dark.cashout.domain.CashoutBonusInfo
import com.quavenor.deposit.dark.cashout.presentation.ui.CashoutFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The bonus-offer cash-out's amount and bonus use case (first-commit CashoutDomainFactory case 0): in the cashbox's
 * first currency, the first bonus preset's amount and the bonus it earns; the presets show as option rows
 * (first-commit CashoutAdapterDelegate), and a tapped row becomes the selected preset.
 */
@RunWith(RobolectricTestRunner::class)
class BonusOfferCashoutWorksOutPresetBonusTest {

    @Test
    fun cashoutWorksOutPresetBonus() {
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-bonus-presets")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"offer-4","trigger":"deposit",""" +
            """"response":{"format":"BONUS_DEPOSIT_OFFER","anchor":null,"params":{}}}}""", false)
        ShadowLooper.idleMainLooper()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val screen = all(room.supportFragmentManager).filterIsInstance<CashoutFragment>().single()
        val model = screen.viewModel

        // The currency's mask '£%s' turns the amounts into the '£50' and '£200' titles that are
        // asserted below.
        answerRequest("get-cashbox", """{"currencies":[{"id":3,"name":"GBP","mask":"£%s","type":"fiat"}],"paymentMethods":[{"id":1,"name":"m1","display_name":"M1"}],"ftd":true}""")
        // Preset 41 gives 50 percent from a deposit of at least 200, and preset 42 gives 30
        // percent from at least 50; here they are listed in the opposite order to the one the
        // model is expected to show.
        answerRequest("get-deposit-bonus-presets", """[{"id":41,"percent":50,"minDeposit":{"value":200.0,"currency":"GBP"},"maxDeposit":{"value":1000.0,"currency":"GBP"}},""" +
            """{"id":42,"percent":30,"minDeposit":{"value":50.0,"currency":"GBP"},"maxDeposit":{"value":150.0,"currency":"GBP"}}]""")
        val end = System.currentTimeMillis() + 5000
        while (model.amountBonus.value == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val state = checkNotNull(model.amountBonus.value)
        // The amount is the first shown preset's minimum: 42 comes first with 50, and 30 percent
        // of 50 is the 15.0 bonus, which is paired with the percent 30.
        assertEquals(50.0, state.amountOpt.get().toDouble(), 0.0)
        assertEquals(CashoutBonusInfo(15.0, 30), state.bonusInfo)
        // 42, the preset with the lower minimum, is expected first and selected, with 41 after it.
        assertEquals(listOf(42L to true, 41L to false), state.presets.map { it.preset.id to it.selected })
        ShadowLooper.idleMainLooper()
        val options = screen.requireView().findViewById<ViewGroup>(R.id.presetsList)
        // Each row reads as its title, its description and the view's selected flag, so one string
        // checks amount, percent and selection together.
        fun rows() = (0 until options.childCount).map { options.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.title).text.toString() + " " + it.findViewById<TextView>(R.id.description).text + " " + it.isSelected }
        assertEquals(listOf("£50 +30% true", "£200 +50% false"), rows())
        options.getChildAt(1).performClick()
        // The deadline is the first one plus five more seconds, and the loop waits until the last
        // preset, 41, is selected after the tap on its row.
        while (model.amountBonus.value?.presets?.last()?.selected != true && System.currentTimeMillis() < end + 5000) ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("£50 +30% false", "£200 +50% true"), rows())
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-bonus-presets")
    }
}
