package app.di

/** Gives the app's texts to code that is not a view. */
interface ResourceProvider {
    fun getString(id: Int, vararg args: Any?): String
}
