package com.cc.sensa_shared_ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button for a task that runs a while: disabled, in the theme's disabled colours, while LOADING,
 * and pressable again once STOPPED.
 */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    enum class LoadingButtonState { LOADING, STOPPED }

    fun setState(state: LoadingButtonState) {
        isEnabled = state == LoadingButtonState.STOPPED
    }
}
