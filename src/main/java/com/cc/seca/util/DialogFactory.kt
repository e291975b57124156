package com.cc.seca.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.cc.seca.R

class DialogFactory {

    companion object {

        /**
         * Create dialog with choice items checkboxes. Use onClickPositive() to get items selected.
         * @return Dialog
         */
        fun createMultipleChoiceDialog(context: Context, @StringRes title:Int, items: Array<CharSequence>,
                                                onClickPositive: (itemSelectedList: List<Int>) -> Unit): Dialog {
            // Holds checked indices in the order they were ticked; this same list, not a copy, is
            // handed to onClickPositive.
            val positionSelected = mutableListOf<Int>()
            val builder = AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog)
            // Passing null as the checked states starts every box unchecked, so the empty list
            // matches what is shown.
            builder.setTitle(context.getString(title))
                .setMultiChoiceItems(items, null) { _, indexSelected, isChecked ->
                    if (isChecked) {
                        positionSelected.add(indexSelected) // Add the selected item index
                    } else if (positionSelected.contains(indexSelected)) {
                        // Removes the index by value, not the entry at that position.
                        positionSelected.remove(indexSelected) // Remove the unselected item index
                    }
                }
                .setPositiveButton(context.resources.getString(R.string.dialog_action_ok)) { dialog, _ ->
                    onClickPositive(positionSelected)
                    dialog.dismiss()
                }
                .setNegativeButton(context.getString(R.string.dismiss)) { dialog, _ ->
                    dialog.dismiss()
                }

            // create() only builds the dialog; the caller must call show().
            return builder.create()
        }

        /**
         * Create a basic dialog with yes/no choices. Use onClickPositive() to get item selected.
         * onClickNegative is not required because it just dismiss the dialog.
         * @return Dialog
         */
        fun createSimpleYesNoDialog(context: Context, title: String, message: String, onClickPositive: (DialogInterface) -> Unit): Dialog {
            // The positive callback receives the dialog itself so it can act on it or close it.
            val builder = AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog)
            builder.setMessage(message).setTitle(title)
                    .setPositiveButton("Yes") { dialog, _ ->
                        onClickPositive(dialog)
                    }
                    .setNegativeButton("No") { dialog, _ ->
                        dialog.dismiss()
                    }
            return builder.create()
        }

        /**
         * Create a basic dialog simple ok message.
         * @return Dialog
         */
        fun createSimpleOkDialog(context: Context, title: String, message: String): Dialog {
            // Only a neutral button is set, so the dialog offers no choice.
            val builder = AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog)
            builder.setMessage(message).setTitle(title)
                    .setNeutralButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }

            return builder.create()
        }
    }
}
