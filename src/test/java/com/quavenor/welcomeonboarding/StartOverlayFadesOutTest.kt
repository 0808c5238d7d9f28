/*
 * Sets up the welcome onboarding activity and checks its start overlay before and after two
 * seconds of main looper time. At first the container is visible. Afterwards the fade must have
 * started and both the container and the background must be gone.
 */
package com.quavenor.welcomeonboarding

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The first screen's logo overlay fades out once the screen is laid out, leaving the welcome form. */
@RunWith(RobolectricTestRunner::class)
class StartOverlayFadesOutTest {

    @Test
    fun overlayFadesOutAfterLayout() {
        val welcome = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        val views = welcome.binding!!
        assertEquals(View.VISIBLE, views.container.visibility)

        // Advances the main looper clock by two seconds, so the posted layout work and the fade
        // can run through to their end.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)

        assertTrue(welcome.fadeStarted)
        assertEquals(View.GONE, views.container.visibility)
        assertEquals(View.GONE, views.background.visibility)
    }
}
