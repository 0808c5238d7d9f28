package com.quavenor.chat.fragment

import com.quavenor.core.ui.fragment.IQFragment

/** The full-screen preview of an image of a chat message; its close button leaves it. */
class ImagePreviewFragment : IQFragment()
