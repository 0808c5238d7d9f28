/*
 * Runs the welcome onboarding activity under Robolectric and finds the combined sign-in form among
 * the welcome host's child fragments. It taps the social button whose content description is
 * "facebook", then checks the form's busy state twice: once before the main looper runs any queued
 * work, and once after.
 */
package com.quavenor.welcome.combine

import android.view.View
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A social button goes through the form's social click listener: the form shows its progress until the network's sign-in ends. */
@RunWith(RobolectricTestRunner::class)
class SocialButtonShowsProgressUntilSignInEndsTest {

    @Test
    fun progressShowsWhileSignInRuns() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "facebook" }.performClick()

        // Checked before any idle, so the click alone must have shown the progress bar and
        // disabled the email field while the sign-in's end is still queued.
        assertEquals(listOf(View.VISIBLE, false), listOf(form.progressBar.visibility, form.binding.emailEdit.isEnabled))
        ShadowLooper.idleMainLooper()
        // After the idle the queued sign-in end has run, so the progress bar is gone and the email
        // field is enabled again.
        assertEquals(listOf(View.GONE, true), listOf(form.progressBar.visibility, form.binding.emailEdit.isEnabled))
    }
}
