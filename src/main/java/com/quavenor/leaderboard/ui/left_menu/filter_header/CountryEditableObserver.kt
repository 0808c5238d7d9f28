package com.quavenor.leaderboard.ui.left_menu.filter_header

import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Whether the country may be changed: turns the country field on or off ([kind] 4: sign-up). */
class CountryEditableObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding.countryEdit.isEnabled = value != false
    }
}
