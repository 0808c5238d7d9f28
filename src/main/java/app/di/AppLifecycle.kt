package app.di

/** The application's lifecycle as the parent component hands it out. */
class AppLifecycle
