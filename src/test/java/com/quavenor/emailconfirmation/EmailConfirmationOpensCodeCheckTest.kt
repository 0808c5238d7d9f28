package com.quavenor.emailconfirmation

import app.callbacks3.DispatchFunction1
import com.quavenor.activity.LanteRelActivity
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The e-mail confirmation's opener (DispatchFunction1 12, which the room runs after an e-mail sign-up: SignUpConfirmsIdentifierTest) run in the trade room shows the first-commit code check. */
@RunWith(RobolectricTestRunner::class)
class EmailConfirmationOpensCodeCheckTest {

    @Test
    fun opensTheCodeCheck() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        DispatchFunction1(12).invoke(checkNotNull(room.tradeFragment()))
        ShadowLooper.idleMainLooper()
        val host = room.supportFragmentManager.fragments.first { it is EmailNavigatorFragment }
        val check = host.childFragmentManager.fragments.firstOrNull { it is EmailConfirmFragment }
        assertNotNull(check?.view)
    }
}
