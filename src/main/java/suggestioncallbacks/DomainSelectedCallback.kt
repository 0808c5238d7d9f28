package suggestioncallbacks

import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * A suggested e-mail domain was picked: it completes the address typed so far (what follows its
 * "@" is replaced), and the cursor goes to the end ([kind] 1: the e-mail field).
 */
class DomainSelectedCallback(private val fragment: WelcomeCombineFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(domain: String) {
        val edit = fragment.binding.emailEdit
        val typed = edit.text?.toString().orEmpty()
        val user = typed.substringBefore('@')
        edit.setText("$user@$domain")
        edit.setSelection(edit.text?.length ?: 0)
    }
}
