package app.evlelio

import com.quavenor.options_onboarding.di.EvleLioComponent
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel

/** The options onboarding's component: [creatorHolder] makes the practice trade's view model. */
class EvleLioComponentHolder : EvleLioComponent {

    /** Holds the [creator] of the practice trade's view model. */
    class CreatorHolder(val creator: Any)

    val creatorHolder = CreatorHolder(object : EvleLioTradeViewModelCreator {
        override fun create(source: com.quavenor.interface_onboarding.InterfaceOnboardingSource, training: Boolean): EvleLioTradeViewModel =
            EvleLioTradeViewModel().apply {
                this.source = source
                showTutorialsHintOnSkip = training
            }
    })
}
