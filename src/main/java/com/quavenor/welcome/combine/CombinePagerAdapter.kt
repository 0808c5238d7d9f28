package com.quavenor.welcome.combine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.lambda.DebouncedClickListener
import com.quavenor.R
import combineui.CombineAuthListener

/**
 * The two pages under the tabs of the sign-up and login screen: sign-up (page 0) with the terms to
 * accept, and login (page 1) with the forgot-password link. What the user does there goes to
 * [callback]; [features] are the app's features as the screen was built with them.
 */
class CombinePagerAdapter(
    private val context: Context,
    val callback: CombineAuthListener,
    private var termsAccepted: Boolean,
    val features: Any?,
) : PagerAdapter() {

    private var termsView: View? = null

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.registration_submit else R.string.welcome_login_button)

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = if (position == 0) registrationPage() else loginPage()
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        if (position == 0) termsView = null
    }

    private fun registrationPage(): View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val check = CheckBox(context).apply {
            id = R.id.terms_check_box
            isChecked = termsAccepted
            setOnCheckedChangeListener { _, checked ->
                termsAccepted = checked
                callback.onTermsCheckedChange(checked)
            }
        }
        val terms = TextView(context).apply {
            setText(R.string.terms_conditions)
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) = callback.onTermsClick()
            })
        }
        addView(check)
        addView(terms)
        termsView = this
    }

    private fun loginPage(): View = TextView(context).apply {
        setText(R.string.forgot_password)
        setOnClickListener(app.zenmerio.ui.DelegateClickListener(this@CombinePagerAdapter, 1))
    }

    /**
     * Points the user at a page's input: [event] [TERMS_REQUIRED] shows the terms on the sign-up
     * page as needing attention.
     */
    fun onPagerEvent(event: Any?) {
        if (event == TERMS_REQUIRED) termsView?.let { it.isActivated = true }
    }

    companion object {
        /** Sign-up asked for while the terms are not accepted. */
        const val TERMS_REQUIRED = "terms_required"
    }
}
