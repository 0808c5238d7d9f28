package ext

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The arguments the fragment was opened with; throws when it has none. */
fun Fragment.argumentsOf(): Bundle = requireArguments()

/** The activity that owns the fragment (and the models shared across its screens). */
fun Fragment.activityOwner(): FragmentActivity = requireActivity()

/** A colour resource of the fragment's context, as a colour int. */
fun Fragment.colorOf(resId: Int): Int = ContextCompat.getColor(requireContext(), resId)

/** Puts the cursor of [editText] after its text. */
fun moveCursorToEnd(editText: EditText) {
    editText.setSelection(editText.text?.length ?: 0)
}

/** The fragment's context; throws while it is not attached. */
fun Fragment.fragmentContext(): Context = requireContext()
