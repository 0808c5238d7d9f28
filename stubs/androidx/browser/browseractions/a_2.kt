// Stand-in for androidx.browser.browseractions.a_2, a class of a shrunk build whose method the app calls
// to start a string: a StringBuilder holding both parts.
package androidx.browser.browseractions

object a_2 {
    @JvmStatic
    fun c(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
