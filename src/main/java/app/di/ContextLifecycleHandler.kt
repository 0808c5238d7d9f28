package app.di

/** Ties the toggles repository to the application's lifecycle; built with the app module. */
class ContextLifecycleHandler
