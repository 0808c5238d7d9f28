package com.quavenor.bririlix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import app.bririlix.messages.VerifyCardArgs
import app.cardverification.CardStatusArgs
import app.verify.VerifyDetailFactory
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.details.VerifyDetailViewModel
import com.quavenor.bririlix.status.perform.PerformVerifyFragment
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The host of one card's verification screens. It is opened over the calling screen with the card,
 * the screen to show first ([SCREEN_DETAILS], [SCREEN_STATUS] or [SCREEN_PERFORM]) and, for the
 * status screen, the status to show and whether it was reached right after an upload.
 */
class CardsNavigatorFragment : IQFragment() {

    /** The card this flow is about. */
    val card: VerifyCard?
        get() = arguments?.let { VerifyCardArgs.fromBundle(it) as VerifyCard? }

    /** The screen the flow opened on. */
    val screen: Int
        get() = arguments?.getInt(ARG_SCREEN, SCREEN_DETAILS) ?: SCREEN_DETAILS

    /** The status shown on the status screen: the one asked for, else the card's own. */
    val status: CardStatus?
        get() = arguments?.let { CardStatusArgs.getStatus(it) as CardStatus? } ?: card?.status()

    /** The model of the card's details ([SCREEN_DETAILS]), made by [VerifyDetailFactory]: the card as it changes. */
    val details: VerifyDetailViewModel by lazy {
        ViewModelProvider(this, DetailsFactory(card!!)).get(VerifyDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container }

    /**
     * Shows the screen the flow opened on; only the photo screen ([PerformVerifyFragment]) is in the
     * build, and the details keep their model ([details]) alone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (screen == SCREEN_DETAILS && card != null) details
        if (screen == SCREEN_PERFORM && childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction().add(R.id.container, PerformVerifyFragment()).commit()
        }
    }

    private class DetailsFactory(private val card: VerifyCard) : ViewModelProvider.Factory, VerifyDetailFactory {
        override fun createViewModel(verifyCard: VerifyCard) = VerifyDetailViewModel(verifyCard)

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel(card) as T
    }

    companion object {
        const val SCREEN_DETAILS = 0
        const val SCREEN_STATUS = 1
        const val SCREEN_PERFORM = 2

        private const val ARG_CARD = "ARG_CARD"
        private const val ARG_SCREEN = "ARG_SCREEN"
        private const val ARG_STATUS = "ARG_STATUS"
        private const val ARG_AFTER_UPLOAD = "ARG_AFTER_UPLOAD"

        /** The flow for [card], opening on [screen]. */
        @JvmStatic
        @JvmOverloads
        fun navEntry(card: VerifyCard, screen: Int, status: CardStatus? = null, afterUpload: Boolean = false): NavigatorEntry =
            NavigatorEntry.from(CardsNavigatorFragment::class.java, Bundle().apply {
                putParcelable(ARG_CARD, card)
                putInt(ARG_SCREEN, screen)
                status?.let { putSerializable(ARG_STATUS, it) }
                putBoolean(ARG_AFTER_UPLOAD, afterUpload)
            })

        /** Opens the card's details. */
        @JvmStatic
        fun showDetails(fragment: IQFragment, card: VerifyCard) =
            IDialogRouter.getInstance().show(fragment, navEntry(card, SCREEN_DETAILS), null)

        /** Opens the screen of the card's current status. */
        @JvmStatic
        fun openStatusScreen(fragment: IQFragment, card: VerifyCard) =
            IDialogRouter.getInstance().show(fragment, navEntry(card, SCREEN_STATUS, card.status()), null)

        /** Opens the status screen for [status]; [afterUpload] when the user has just sent the card's photos. */
        @JvmStatic
        fun openScreenForStatus(fragment: IQFragment, card: VerifyCard, status: CardStatus, afterUpload: Boolean) =
            IDialogRouter.getInstance().show(fragment, navEntry(card, SCREEN_STATUS, status, afterUpload), null)

        /** Opens the screen where the user takes the card's photos. */
        @JvmStatic
        fun openPerformVerificationScreen(fragment: IQFragment, card: VerifyCard) =
            IDialogRouter.getInstance().show(fragment, navEntry(card, SCREEN_PERFORM), null)
    }
}
