/*
 * Declares a single-method contract for supplying the current page's state.
 */
package portfolio

import ui.PageState

interface PageProvider {
    fun getPage(): PageState
}
