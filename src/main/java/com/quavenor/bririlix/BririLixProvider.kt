package com.quavenor.bririlix

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.menu.IMenuRouter

/**
 * Opens the card verification over a fragment, for [card] when one is given. [fromList] says the
 * request came from a list of cards rather than from one screen's button.
 */
interface BririLixProvider {

    fun startVerification(fragment: IQFragment, card: VerifyCard?, fromList: Boolean = false)

    fun openVerification(fragment: IQFragment, card: VerifyCard?, fromList: Boolean) =
        startVerification(fragment, card, fromList)

    fun showVerification(fragment: IQFragment, card: VerifyCard?, fromList: Boolean = false) =
        startVerification(fragment, card, fromList)

    /**
     * The calls of the shrunk build that leave arguments at their defaults; [mask] names them
     * (4: [fromList], the only one the callers leave out).
     */
    object Defaults {
        @JvmStatic
        fun startVerification(provider: BririLixProvider, fragment: IQFragment, card: VerifyCard?, mask: Int) =
            provider.startVerification(fragment, card)

        @JvmStatic
        fun showVerification(provider: BririLixProvider, fragment: IQFragment, card: VerifyCard?, mask: Int) =
            provider.showVerification(fragment, card)
    }

    companion object {
        @JvmStatic
        fun getInstance(): BririLixProvider = ScreenOpener
    }
}

/** Opens the card verification through the app's menu router, with the card when one is given. */
private object ScreenOpener : BririLixProvider {
    override fun startVerification(fragment: IQFragment, card: VerifyCard?, fromList: Boolean) {
        if (!fragment.isAdded) return
        IMenuRouter.router.openCardVerification(fragment, card)
    }
}
