/*
 * Contract for the document form, where loading, messages, the title and each question's error
 * text, color and hint are observed as LiveData, while answers and choices come back through plain
 * calls.
 */
package app.navigation.kyc

import androidx.lifecycle.LiveData
import com.quavenor.core.LazyString

interface DvsFormActions {
    val isLoading: LiveData<Boolean>
    val message: LiveData<LazyString>

    fun getTitle(): LiveData<String>

    fun getErrorText(questionText: String): LiveData<String>
    fun getErrorColor(questionText: String): LiveData<Int>
    fun getHint(name: String): LiveData<String?>

    fun saveAnswer(questionText: String, answer: String)
    fun setDocumentType(type: String)
    fun selectOption(option: String)
    fun clearError()
}
