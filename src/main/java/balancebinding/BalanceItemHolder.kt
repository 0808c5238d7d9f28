package balancebinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewbinding.ViewBinding

/** View binding of i_balance_filter.xml: the row, its radio button and its title. */
class BalanceItemHolder(
    override val root: LinearLayout,
    val balanceSelected: AppCompatRadioButton,
    val balanceTitle: TextView,
) : ViewBinding
