package clicks

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A toolbar back button: a click hands the back press to [fragment]'s activity. [kind] tags the
 * call site (5: the dark deposit perform screen).
 */
class FragmentBackClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().onBackPressed()
    }
}
