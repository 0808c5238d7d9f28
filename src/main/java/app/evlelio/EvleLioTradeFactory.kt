/*
 * Carries an EvleLioTradeViewModelCreator that OnboardingTradeViewModelFactory reaches through the
 * creator field.
 */
package app.evlelio

import androidx.lifecycle.ViewModelProvider

class EvleLioTradeFactory(val creator: EvleLioTradeViewModelCreator) : ViewModelProvider.Factory
