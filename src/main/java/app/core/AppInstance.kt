package app.core

/** The app's instance as the components it starts see it: the key under which they keep their data. */
interface AppInstance {
    fun storageKey(): String
}
