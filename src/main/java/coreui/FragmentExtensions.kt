package coreui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment's arguments; throws when it has none. */
fun Fragment.args(): Bundle = requireArguments()

/** The activity the fragment is attached to; throws when it is not attached. */
fun Fragment.hostActivity(): FragmentActivity = requireActivity()

/** The context the fragment is attached to; throws when it is not attached. */
fun Fragment.hostContext(): Context = requireContext()
