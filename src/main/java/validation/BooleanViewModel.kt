package validation

import androidx.lifecycle.ViewModel

/** The validity of a form made of [items]: it is valid when every item is. */
open class BooleanViewModel(val items: List<Item>) : ViewModel() {

    /** One checked part of the form. */
    fun interface Item {
        fun isValid(): Boolean
    }
}
