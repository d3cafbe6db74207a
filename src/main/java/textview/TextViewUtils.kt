package textview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object TextViewUtils {
    /** Keeps the caret after the last text added, so appended results stay in view. */
    fun setup(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only while unfocused, so a user editing the field keeps the caret where they put
                // it.
                if (!editText.hasFocus()) editText.setSelection(s.length)
            }
        })
    }
}
