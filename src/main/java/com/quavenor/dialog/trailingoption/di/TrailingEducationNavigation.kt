package com.quavenor.dialog.trailingoption.di

import cb.ChangesTransaction
import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker

/**
 * The trailing education's navigator. The trailing parameters are set in the host's trailing
 * right panel under the hint, so opening them closes the hint.
 */
object TrailingEducationNavigation : Marker, ChangesTransaction {

    override fun openTrailingParams(): (IQFragment) -> Unit = { fragment -> fragment.close() }
}
