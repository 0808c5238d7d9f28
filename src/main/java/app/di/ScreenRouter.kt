package app.di

/** The parent component's screen router. */
class ScreenRouter
