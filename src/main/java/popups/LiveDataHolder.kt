package popups

/** A screen's navigation holder ([navigation.LiveDataHolder]) of any navigator, as the popups take it. */
typealias LiveDataHolder = navigation.LiveDataHolder<*>
