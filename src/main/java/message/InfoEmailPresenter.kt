package message

import android.util.Patterns
import androidx.databinding.BaseObservable
import app.media.LocalizedStrings
import app.model.EmailField

/**
 * One field of the message form. The binding writes the typed text into [email] and shows
 * [getValidationEmail] as the field's error.
 */
class InfoEmailPresenter(val emailField: EmailField) : BaseObservable() {

    private var email: String? = null
    private var validationEmail: String? = null
    private var last = false

    val param: String get() = emailField.paramName

    val text: String get() = email.orEmpty()

    val order: Int get() = emailField.order

    fun getId(): Long = emailField.id

    fun getEmail(): String? = email

    fun setEmail(email: String?) {
        if (this.email == email) return
        this.email = email
        // 12 is the BR id of email.
        notifyPropertyChanged(12)
    }

    fun getLabelEmail(): String = emailField.title

    fun getValidationEmail(): String? = validationEmail

    private fun setValidationEmail(message: String?) {
        validationEmail = message
        // 2 is the BR id of validationEmail.
        notifyPropertyChanged(2)
    }

    fun isLast(): Boolean = last

    fun setLast(last: Boolean) {
        this.last = last
    }

    fun isEmailType(): Boolean = emailField.type.equals("email", ignoreCase = true)

    /**
     * Checks the text: required, e-mail form, then minimum length. The message of the first
     * failed check is shown on the field; a valid text clears it.
     */
    fun validate(): Boolean {
        val strings = LocalizedStrings.getInstance("")
        val value = text.trim()
        val message = when {
            value.isEmpty() -> if (emailField.isMandatory) strings.requiredField() else null
            isEmailType() && !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> strings.invalidEmail()
            value.length < emailField.minLength -> strings.minLabel(emailField.minLength)
            else -> null
        }
        setValidationEmail(message)
        return message == null
    }

    /**
     * Empties the field and its error, after a message is sent.
     */
    fun clear() {
        setEmail("")
        setValidationEmail(null)
    }
}
