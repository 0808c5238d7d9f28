/*
 * One function object serves three callbacks chosen by `$switcher`: 0 adds a NULLABLE field entry
 * to a QualifiersBuilder, 1 turns a ProfileFieldsResponse into a Boolean set on a
 * MediatorLiveData, and any other value submits a list to an InstrumentItemsAdapter.
 * `$mediatorLiveData` is cast differently in each branch, so its runtime type must match the
 * switcher.
 */
package app.functions5

import androidx.lifecycle.MediatorLiveData
import app.lambda.orFalse
import com.quavenor.zenmerio.templates.InstrumentItemsAdapter
import com.quavenor.core.microservices.kyc.response.ProfileField
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import savecallback.TypeBuilderScope

class ProfileVerificationFunction(val `$mediatorLiveData`: Any?, val `$switcher`: Int) :
		(Any?) -> Any? {
   override fun invoke(p0: Any?): Any {
      when (`$switcher`) {
         0 -> {
            invoke(p0 as TypeBuilderScope.QualifiersBuilder)
            return Unit
         }
         1 -> {
            invoke(p0 as ProfileFieldsResponse?)
            return Unit
         }
         else -> {
            invoke(p0 as List<*>?)
            return Unit
         }
      }
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setField(`$mediatorLiveData` as String, QualifierConstants.NULLABLE)
   }

   protected fun invoke(responseData: ProfileFieldsResponse?) {
      // The safe calls hand null on to orFalse for a null response or a null field instead of
      // throwing.
      val profileField: ProfileField? = responseData?.getField()
      val result: Boolean = orFalse(profileField?.getValue())
      (`$mediatorLiveData` as MediatorLiveData<Boolean?>).setValue(result)
   }

   protected fun invoke(list: List<*>?) {
      // A null list is ignored, so submitList is not called and the adapter keeps its current
      // items.
      if (list != null) {
         (`$mediatorLiveData` as InstrumentItemsAdapter).submitList(list as List<Nothing>)
      }
   }
}
