package com.quavenor.hor.di

/** The app's component as the hor package names it ([com.quavenor.hor.app.IQHorApplication.component]). */
interface AppComponent
