package message

import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.databinding.EmailFieldBinding

/**
 * One inflated field of the message form, bound to its presenter.
 */
class InfoEmailItem(private val binding: EmailFieldBinding) {

    private var presenter: InfoEmailPresenter? = null

    /**
     * True when the field passes its checks; a failed check shows its message on the field.
     */
    val isValid: Boolean get() = presenter?.validate() ?: true

    fun bind(presenter: InfoEmailPresenter) {
        this.presenter = presenter
        binding.setPresenter(presenter)
        binding.emailEditText.inputType = when {
            presenter.isEmailType() -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            presenter.emailField.isSingleLine -> InputType.TYPE_CLASS_TEXT
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        setLast(presenter.isLast())
        binding.executePendingBindings()
    }

    /**
     * The last field closes the keyboard; the others move to the next field.
     */
    fun setLast(last: Boolean) {
        binding.emailEditText.imeOptions = if (last) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
    }
}
