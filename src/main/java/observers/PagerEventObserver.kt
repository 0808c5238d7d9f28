package observers

import com.quavenor.welcome.combine.CombinePagerAdapter

/** Hands the pager's events to its pages ([kind] 3). */
class PagerEventObserver(private val adapter: CombinePagerAdapter, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        adapter.onPagerEvent(value)
    }
}
