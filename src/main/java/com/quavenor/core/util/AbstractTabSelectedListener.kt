/*
 * Abstract class with no members of its own that subclasses extend instead of TabLayout.d.
 */
package com.quavenor.core.util

import com.google.android.material.tabs.TabLayout

abstract class AbstractTabSelectedListener: TabLayout.d
