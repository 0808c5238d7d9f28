package portfolio.details.ui

import androidx.fragment.app.Fragment
import app.lambda.FragmentUtils

/**
 * The nearest fragment of [clazz] above [fragment], in the form [DetailsActionFunction] calls:
 * only the direct parent unless [shouldFindRecursive]; null when there is none.
 */
fun FragmentUtils.findParent(fragment: Fragment, clazz: Class<*>, shouldFindRecursive: Boolean): Fragment? {
    var current = fragment.parentFragment
    while (current != null) {
        if (clazz.isInstance(current)) return current
        if (!shouldFindRecursive) return null
        current = current.parentFragment
    }
    return null
}
