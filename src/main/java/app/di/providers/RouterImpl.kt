package app.di.providers

import app.di.CommonRouter

/** The router of the left-panel screens; a screen is closed through [navigator]. */
class RouterImpl(val navigator: CommonRouter)
