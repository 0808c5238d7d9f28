// Stand-in for Accompanist's pager state (com.google.accompanist:accompanist-pager, an Android-only
// library that no registry here serves for the JVM). Only the members the app calls.
package com.google.accompanist.pager

/** The state of a pager: the page it shows. */
class PagerState(initialPage: Int = 0) {
    /** The page shown now. */
    var currentPage: Int = initialPage
        private set

    /** Shows [page] at once (the library scrolls there; this stand-in has no scrolling). */
    fun scrollToPage(page: Int) {
        currentPage = page
    }
}
