package com.quavenor.interface_onboarding.domain

import io.reactivex.Flowable

/** When the screen under the interface tour shows or hides the tour's hint. */
interface UiEventUseCase {
    fun getEvents(): Flowable<InterfaceOnboardingHintEvents>
}
