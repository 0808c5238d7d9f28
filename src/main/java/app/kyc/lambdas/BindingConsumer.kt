/*
 * A one-argument callback that fills a view binding picked by kind. Kind 0 sets the progress
 * overlay message from a string resource id, resolved through the KYC fragment. Other kinds show
 * the tag row only for a non-empty list and submit the list to the tags adapter. A null argument
 * does nothing.
 */
package app.kyc.lambdas

import androidx.viewbinding.ViewBinding
import app.lambda.ViewUtils
import app.layout.bindings.ProgressOverlayBinding
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.vellarex.adapters.TagsAdapter
import tags.TagsBinding

class BindingConsumer(val binding:ViewBinding, val target:Any, val kind:Int): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0-> with(binding as ProgressOverlayBinding){
                p1?.let{messageView.text = (target as KycNavigatorFragment).getString((it as Number).toInt()) }
            }
            else->{p1?.let({ with(binding as TagsBinding){
                val list = p1 as List<*>
                ViewUtils.setVisible(tagItems, list.isNotEmpty())
                (target as TagsAdapter).submitItems(list as List<Nothing>, null)
            }
            })
            }
        }
        return Unit
    }
}
