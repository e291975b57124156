package com.cc.seca.util

import android.graphics.Color
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Helper class for validation any views inside a form.
 */
class FormValidator {

    companion object {
        /**
         * Check if edit text have some input to be valid
         * @param editText : view to be checked
         * @param errorMessage : error text message on this editText if not valid
         * @return String : contain editText string value
         * @throws ValidatorException
         */
        @Throws
        fun checkEditText(editText: EditText, @StringRes errorMessage: Int): String {
            // Whitespace-only input counts as empty. Valid text is returned untrimmed.
            if (editText.text.toString().isBlank()) {
                editText.error = editText.context.getString(errorMessage)
                throw ValidatorException("No text typed")
            }
            return editText.text.toString()
        }

        /**
         * Check if spinner have some items selected to be valid
         * @param spinner : view to be checked
         * @param errorMessage : error text message on this spinner if not valid
         * @return Int : contain spinner selected item position
         * @throws ValidatorException
         */
        fun checkSpinner(spinner: Spinner, @StringRes errorMessage: Int): Int {
            // Position 0 is treated as the placeholder, so the item at index 0 never validates.
            if (spinner.selectedItemPosition == 0) {
                // Requires the adapter's selected row view to be a TextView.
                val errorText = spinner.selectedView as TextView
                errorText.error = "anything here, just to add the icon"
                errorText.setTextColor(Color.RED)//just to highlight that this is an error
                // Replaces only the label shown in the row, not the adapter's item.
                errorText.setText(errorMessage) //changes the selected item text to this
                throw ValidatorException("No item selected")
            }
            return spinner.selectedItemPosition
        }
    }
}
