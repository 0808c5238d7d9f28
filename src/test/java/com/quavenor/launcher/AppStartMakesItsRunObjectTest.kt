package com.quavenor.launcher

import com.quavenor.hor.TournamentDetailsRootLayoutKt
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start makes this run's application object (InitRunnable kind 0), the one a logout lets go of. */
@RunWith(RobolectricTestRunner::class)
class AppStartMakesItsRunObjectTest {

    @Test
    fun startMakesTheRunObject() {
        assertSame(RuntimeEnvironment.getApplication(), TournamentDetailsRootLayoutKt.instance!!.app)
    }
}
