package com.quavenor.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.ui.fragment.IQFragment

/** The page of the user's profile. */
class ProfilePageFragment : IQFragment() {

    private var stopAccountUpdates: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(SCREEN_ID, container, false)

    /**
     * The page's close button closes it ([app.handlers.TpslCancelClickListener] case 1). The account,
     * paired with the user's full name, goes to [ProfileViewModel.profileData] (first-commit
     * [app.functions6.SwitchingFunction1] kind 11, errors logged by [app.callbacks5.PortfolioRxHandler]
     * case 10), which the page shows; a tap on the id copies it ([app.assetitems.MultiActionClickListener]).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnClose).setOnClickListener(app.handlers.TpslCancelClickListener(this, 1))
        val model = ViewModelProvider(this).get(ProfileViewModel::class.java)
        model.untilCleared(CoreServices.accountStream().map { listOfNotNull(it.firstName, it.lastName).joinToString(" ") to it }
            .subscribe(app.functions6.SwitchingFunction1(model, 11)::invoke, app.callbacks5.PortfolioRxHandler(10)::invoke)
            .also { stopAccountUpdates = it::dispose })
        val userId = view.findViewById<TextView>(R.id.profileUserId)
        userId.setOnClickListener(app.assetitems.MultiActionClickListener(model, 2))
        model.profileData.observe(viewLifecycleOwner) { (name, account) ->
            view.findViewById<TextView>(R.id.profileName).text = name as String
            view.findViewById<TextView>(R.id.profileEmail).text = (account as IQAccount).email
            userId.text = account.userId.toString()
        }
    }

    override fun onDestroyView() {
        stopAccountUpdates?.invoke()
        stopAccountUpdates = null
        super.onDestroyView()
    }

    companion object {
        /** The screen's id: its layout. */
        @JvmField
        val SCREEN_ID: Int = R.layout.profile_page
    }
}
