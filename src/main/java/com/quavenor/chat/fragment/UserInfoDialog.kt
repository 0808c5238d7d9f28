package com.quavenor.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment

/** The card of a chat user, opened by tapping one of their messages; the user's id comes in "ARG_USER_ID". */
class UserInfoDialog : IQFragment() {

    /** The card's model; it loads the user given under "ARG_USER_ID" when the card is created. */
    val viewModel: com.quavenor.chat.viewmodel.UserInfoViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this)[com.quavenor.chat.viewmodel.UserInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.userInfo.value == null) viewModel.load(requireArguments().getLong("ARG_USER_ID"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_info_dialog, container, false)

    /** Shows the user's name, country and on-line status once the model has loaded them. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            view.findViewById<TextView>(R.id.userInfoName).text = info.nickname
            view.findViewById<TextView>(R.id.userInfoCountry).text = info.countryName
            view.findViewById<TextView>(R.id.userInfoStatus).setText(if (info.isOnline) R.string.user_info_online else R.string.user_info_offline)
        }
    }

    companion object {
        const val TAG = "UserInfoDialog"

        /** The card of the user [userId]. */
        @JvmStatic
        fun newInstance(userId: Long): UserInfoDialog =
            UserInfoDialog().apply { arguments = Bundle().apply { putLong("ARG_USER_ID", userId) } }
    }
}
