package app.di

/** The app's clock as the parent component hands it out. */
class Clock
