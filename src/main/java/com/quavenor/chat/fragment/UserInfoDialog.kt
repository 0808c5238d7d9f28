package com.quavenor.chat.fragment

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment

/** The card of a chat user, opened by tapping one of their messages; the user's id comes in "ARG_USER_ID". */
class UserInfoDialog : IQFragment() {

    companion object {
        const val TAG = "UserInfoDialog"

        /** The card of the user [userId]. */
        @JvmStatic
        fun newInstance(userId: Long): UserInfoDialog =
            UserInfoDialog().apply { arguments = Bundle().apply { putLong("ARG_USER_ID", userId) } }
    }
}
