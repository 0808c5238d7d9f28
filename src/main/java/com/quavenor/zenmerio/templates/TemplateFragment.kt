package com.quavenor.zenmerio.templates

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The chart template screen. Its arguments may carry, under "arg.navigator", the
 * [com.quavenor.core.ui.navigation.ParcelableNavigator] that the screens it opens go through.
 */
class TemplateFragment : IQFragment()
