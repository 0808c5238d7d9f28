package com.quavenor.service

/** Shows or hides the launch splash as the app gets ready; [splashController] does the showing. */
class SplashLifecycleObserver(val splashController: SplashController)
