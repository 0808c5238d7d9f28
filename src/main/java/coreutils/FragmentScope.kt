package coreutils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The scope that screen components are kept in: the activity that hosts this fragment. */
fun Fragment.activityScope(): FragmentActivity = requireActivity()

/** The activity that hosts this fragment; fails when it is not attached. */
fun Fragment.hostActivity(): FragmentActivity = requireActivity()

/** This fragment's arguments; fails when it was made without any. */
fun Fragment.requireArgs(): Bundle = requireArguments()
