package domainsuggestion

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Suggests mail domains for the e-mail typed in [edit]: once an "@" is typed, [list] shows the
 * known domains that start with what follows it; a picked one goes to [onSelected]. The list hides
 * while nothing matches and once the domain is typed in full.
 */
class DomainSuggestionController(
    private val fragment: Fragment,
    private val edit: EditText,
    private val list: RecyclerView,
    private val onSelected: (String) -> Unit,
) {
    private val adapter = DomainAdapter()

    init {
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        list.visibility = View.GONE
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = update(s?.toString().orEmpty())
        })
    }

    private fun update(text: String) {
        val at = text.indexOf('@')
        val matches = if (at < 0 || !fragment.isAdded) emptyList() else {
            val typed = text.substring(at + 1).lowercase()
            DOMAINS.filter { it.startsWith(typed) && it != typed }
        }
        adapter.setItems(matches)
        list.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
    }

    private inner class DomainAdapter : RecyclerView.Adapter<DomainHolder>() {
        private var items: List<String> = emptyList()

        fun setItems(domains: List<String>) {
            items = domains
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainHolder =
            DomainHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) })

        override fun onBindViewHolder(holder: DomainHolder, position: Int) {
            val domain = items[position]
            holder.text.text = domain
            holder.text.setOnClickListener {
                list.visibility = View.GONE
                onSelected(domain)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private class DomainHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    companion object {
        /** The mail domains suggested, most used first. */
        val DOMAINS = listOf("gmail.com", "yahoo.com", "hotmail.com", "outlook.com", "icloud.com", "mail.ru", "yandex.ru")
    }
}
