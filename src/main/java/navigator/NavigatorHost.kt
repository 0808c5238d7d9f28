package navigator

/** A screen or activity that opens the screens shown in it through its [Navigator]; null while it has none. */
interface NavigatorHost {
    fun getNavigator(): Navigator?
}
