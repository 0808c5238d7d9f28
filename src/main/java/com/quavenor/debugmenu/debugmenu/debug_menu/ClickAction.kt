package com.quavenor.debugmenu.debugmenu.debug_menu

/** What a click on one of the debug menu's tabs does once its page is shown: told the page. */
fun interface ClickAction {
    fun onPageShown(page: Int)
}
