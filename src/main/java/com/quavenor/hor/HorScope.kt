package com.quavenor.hor

/** The scope of the app's signed-in session: what lives as long as the user stays signed in. */
interface HorScope
