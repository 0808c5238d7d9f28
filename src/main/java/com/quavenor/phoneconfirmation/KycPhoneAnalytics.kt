/*
 * Parcelable callbacks, one for each phone screen, each given that screen's fragment and the text
 * editor it shows.
 */
package com.quavenor.phoneconfirmation

import android.os.Parcelable
import android.widget.EditText
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.input.PhoneInputFragment

interface KycPhoneAnalytics : Parcelable {
    fun onInputViewAttached(fr: PhoneInputFragment, editor: IQTextInputEditText)
    fun onConfirmViewAttached(fr: PhoneConfirmFragment, editor: EditText)
}
