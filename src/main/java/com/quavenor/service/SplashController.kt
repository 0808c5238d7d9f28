package com.quavenor.service

/** Puts the launch splash on screen ([show]) and takes it away ([hide]). */
interface SplashController {
    fun show()

    fun hide()
}
