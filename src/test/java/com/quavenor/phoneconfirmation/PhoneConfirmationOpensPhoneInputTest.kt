package com.quavenor.phoneconfirmation

import app.functions.SimpleMapper
import com.quavenor.activity.LanteRelActivity
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The phone confirmation's opener (SimpleMapper 10, which the room runs after a phone sign-up: SignUpConfirmsIdentifierTest) run in the trade room starts the flow at its phone input screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneConfirmationOpensPhoneInputTest {

    @Test
    fun opensThePhoneInput() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        SimpleMapper(10).invoke(checkNotNull(room.tradeFragment()))
        ShadowLooper.idleMainLooper()
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        val input = host.childFragmentManager.fragments.firstOrNull { it is PhoneInputFragment }
        assertNotNull(input?.view)
    }
}
