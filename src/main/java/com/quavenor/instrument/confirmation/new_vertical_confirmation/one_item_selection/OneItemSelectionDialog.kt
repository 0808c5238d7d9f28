package com.quavenor.instrument.confirmation.new_vertical_confirmation.one_item_selection

import com.quavenor.core.ui.fragment.IQFragment

/** Lets the user pick one item of a list on the deal confirmation. */
class OneItemSelectionDialog : IQFragment() {

    /** What the dialog runs on each value of a stream it observes. */
    interface SelectionCallback : (Any?) -> Unit
}
