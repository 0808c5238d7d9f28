package com.quavenor.vellarex.fragment

import com.quavenor.core.ui.fragment.IQFragment

/** The videos of one catalog category, with a search over them that its header opens and closes. */
class VideosFragment : IQFragment()
