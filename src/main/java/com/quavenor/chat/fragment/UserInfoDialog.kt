package com.quavenor.chat.fragment

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment

/** The card of a chat user, opened by tapping one of their messages; the user's id comes in "ARG_USER_ID". */
class UserInfoDialog : IQFragment() {

    /** The card's model; it loads the user given under "ARG_USER_ID" when the card is created. */
    val viewModel: com.quavenor.chat.viewmodel.UserInfoViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this)[com.quavenor.chat.viewmodel.UserInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.load(requireArguments().getLong("ARG_USER_ID"))
    }

    companion object {
        const val TAG = "UserInfoDialog"

        /** The card of the user [userId]. */
        @JvmStatic
        fun newInstance(userId: Long): UserInfoDialog =
            UserInfoDialog().apply { arguments = Bundle().apply { putLong("ARG_USER_ID", userId) } }
    }
}
