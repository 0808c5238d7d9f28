package com.quavenor.core.ui.widget.edittext

import android.text.InputFilter

/** Refuses an edit that would make the text longer than [limit] characters. */
class LimitInputFilter(limit: Int) : InputFilter.LengthFilter(limit)
