/*
 * Dispatches on `$switcher`: 0 adds a four-qualifier parameter entry to a QualifiersBuilder, 1
 * handles TemplateEvent values for a TemplateFragment, and any other value writes a string into an
 * ItemBinding description. The event path closes the fragment, shows a toast, or opens an
 * indicator info screen. For the info screen it reads a ParcelableNavigator from the fragment
 * arguments and, by its type, passes the entry to a Navigator or a FragmentNavigator found by
 * walking up the fragment hierarchy. Without navigator arguments it adds IndicatorInfoFragment in
 * the fragment's own child fragment manager.
 */
package app.functions5

import android.os.BaseBundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.lambda.FragmentUtils
import com.quavenor.zenmerio.info.IndicatorInfoFragment
import com.quavenor.zenmerio.templates.CloseEvent
import com.quavenor.zenmerio.templates.DismissEvent
import com.quavenor.zenmerio.templates.MessageEvent
import com.quavenor.zenmerio.templates.OpenIndicatorInfoEvent
import com.quavenor.zenmerio.templates.TemplateEvent
import com.quavenor.zenmerio.templates.TemplateFragment
import com.quavenor.core.CoreExt
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.navigation.ParcelableNavigator
import com.quavenor.core.util.UidOwner
import items.ItemBinding
import navigator.FragmentNavigator
import navigator.Navigator
import navigator.NavigatorHost
import navigator.OptionsHost
import savecallback.TypeBuilderScope

class TemplateNavigationFunction(val `$viewLifecycleOwner`: Any?, val `$switcher`: Int) :
		(Any?) -> Any? {
   override fun invoke(p0: Any?): Any {
      when (`$switcher`) {
         0 -> {
            invoke(p0 as TypeBuilderScope.QualifiersBuilder)
            return Unit
         }
         1 -> {
            invoke(p0 as TemplateEvent?)
            return Unit
         }
         else -> {
            invoke(p0 as String?)
            return Unit
         }
      }
   }

   protected fun invoke(builder: TypeBuilderScope.QualifiersBuilder) {
      builder.setParameter(`$viewLifecycleOwner` as String, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE, QualifierConstants.NULLABLE)
   }

   protected fun invoke(event: TemplateEvent?) {
      // Null events are dropped before `$viewLifecycleOwner` is cast, so a null event never needs
      // a TemplateFragment.
      if (event == null) {
         return
      }

      val fragment: TemplateFragment = `$viewLifecycleOwner` as TemplateFragment
      // DismissEvent is matched by equality as a single value, while CloseEvent matches any
      // instance of its type.
      if (event is CloseEvent || event == DismissEvent) {
         fragment.close()
      } else if (event is MessageEvent) {
         CoreExt.showToast(1, event.message)
      } else {
         // Any TemplateEvent outside the four handled kinds throws NoWhenBranchMatchedException,
         // so a new event type needs its own branch here.
         if (!(event is OpenIndicatorInfoEvent)) {
            throw NoWhenBranchMatchedException()
         }

         // The navigator is read from the arguments under arg.navigator. When it is absent, the
         // else branch below shows the info screen inside this fragment.
         val parcelableNavigator: ParcelableNavigator? = FragmentUtils.getArguments(fragment).getParcelable<ParcelableNavigator>("arg.navigator")
         if (parcelableNavigator != null) {
            // The entry is built once and shared by both navigator types. A type other than 1 or 2
            // builds it and then does nothing with it.
            val entry: NavigatorEntry = IndicatorInfoFragment.navEntry(event.indicator)
            val bundle: BaseBundle? = parcelableNavigator.bundle
            val type: Int = parcelableNavigator.type
            if (type == 1) {
               // nearest NavigatorHost among the parent fragments or the activity, matching the uid if one is given
               val uid: String? = if (bundle != null) bundle.getString("arg.uid") else null
               var parentFragment: Fragment? = fragment.parentFragment
               var host: UidOwner? = null

               // Example: with parents A (not a NavigatorHost) and B (a NavigatorHost whose uid
               // matches), the loop checks A, moves to B and stops there. If no parent matches,
               // only the activity is checked, and an activity that does not match leaves host
               // null.
               while (true) {
                  if (parentFragment == null) {
                     val activity: FragmentActivity? = fragment.activity
                     host = if (activity is NavigatorHost && (uid == null || uid == (activity as UidOwner).getUid())) activity as UidOwner else null
                     break
                  }

                  if (parentFragment is NavigatorHost && (uid == null || uid == (parentFragment as UidOwner).getUid())) {
                     host = parentFragment as UidOwner
                     break
                  }

                  parentFragment = parentFragment.parentFragment
               }

               val navigatorHost: NavigatorHost? = host as NavigatorHost?
               val navigator: Navigator? = navigatorHost?.getNavigator()
               // When no matching host is found, navigator is null and the open call is skipped
               // without error.
               navigator?.open(entry, false)
            } else if (type == 2) {
               // nearest OptionsHost among the parent fragments or the activity, matching the uid if one is given
               val uid: String? = if (bundle != null) bundle.getString("arg.uid") else null
               var parentFragment: Fragment? = fragment.parentFragment
               var host: UidOwner? = null

               // Same search as the type 1 branch, but it looks for OptionsHost. A null uid
               // accepts the first OptionsHost found.
               while (true) {
                  if (parentFragment == null) {
                     val activity: FragmentActivity? = fragment.activity
                     host = if (activity is OptionsHost && (uid == null || uid == (activity as UidOwner).getUid())) activity as UidOwner else null
                     break
                  }

                  if (parentFragment is OptionsHost && (uid == null || uid == (parentFragment as UidOwner).getUid())) {
                     host = parentFragment as UidOwner
                     break
                  }

                  parentFragment = parentFragment.parentFragment
               }

               val optionsHost: OptionsHost? = host as OptionsHost?
               val fragmentNavigator: FragmentNavigator? = optionsHost?.getFragmentNavigator()

               // Both a FragmentNavigator and the navigator bundle are needed, because the stack
               // operation and its flags are read from that bundle.
               if (fragmentNavigator != null && bundle != null) {
                  // Bundle.getInt returns 0 for a missing key, and 0 matches none of operations 1
                  // to 3, so nothing happens then.
                  val stackOperation: Int = bundle.getInt("arg.stackOperation")

                  // Operation 1 calls replace and 2 calls add, each with the negation of
                  // arg.isRoot as second argument. Operation 3 pops, and any other value is
                  // ignored.
                  if (stackOperation != 1) {
                     if (stackOperation != 2) {
                        if (stackOperation == 3) {
                           // With a pop tag, popTo goes to that tag and is inclusive only if
                           // arg.stackPopIsInclusive is set, which defaults to false. Without a
                           // tag, popAll is called instead.
                           val popTag: String? = bundle.getString("arg.stackPopTag")
                           if (popTag != null) {
                              fragmentNavigator.popTo(popTag, bundle.getBoolean("arg.stackPopIsInclusive", false))
                           } else {
                              fragmentNavigator.popAll()
                           }
                        }
                     } else {
                        fragmentNavigator.add(entry, !bundle.getBoolean("arg.isRoot"))
                     }
                  } else {
                     fragmentNavigator.replace(entry, !bundle.getBoolean("arg.isRoot"))
                  }
               }
            }
         } else {
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            // addToBackStack(null) lets back navigation remove the info fragment.
            // commitAllowingStateLoss commits even after state has been saved, so this transaction
            // can be lost on state restore.
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.add(2131428283, IndicatorInfoFragment.newInstance(event.indicator), IndicatorInfoFragment.TAG)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
         }
      }
   }

   protected fun invoke(it: String?) {
      // A null string leaves the description unchanged.
      if (it != null) {
         (`$viewLifecycleOwner` as ItemBinding).description.setText(it)
      }
   }
}
