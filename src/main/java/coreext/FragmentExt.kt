package coreext

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The manager of [fragment]'s own child fragments. */
fun childFragmentManagerOf(fragment: Fragment): FragmentManager = fragment.childFragmentManager

/** The context of an attached [fragment]; throws when it is not attached. */
fun contextOf(fragment: Fragment): Context = fragment.requireContext()
