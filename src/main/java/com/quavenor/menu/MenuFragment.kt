package com.quavenor.menu

import com.quavenor.core.ui.fragment.IQFragment

/** The app's menu screen; [IMenuRouter.route] sends it on. */
class MenuFragment : IQFragment()
