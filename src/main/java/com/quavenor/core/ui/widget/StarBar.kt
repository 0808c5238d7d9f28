package com.quavenor.core.ui.widget

/** A bar of rating stars; its users only name its [Callback]. */
class StarBar private constructor() {

    /** Told of the bar's changes; its implementers add their own methods. */
    interface Callback
}
