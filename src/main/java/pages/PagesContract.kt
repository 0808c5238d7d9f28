package pages

/** A screen that shows one page at a time: its first page ([Page.Primary]) or pages opened from it. */
interface PagesContract {

    /** One page of the screen; any page other than [Primary] is a secondary one. */
    interface Page {
        /** The screen's first page. */
        object Primary : Page
    }
}
