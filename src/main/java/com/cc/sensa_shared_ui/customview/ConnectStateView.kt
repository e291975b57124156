package com.cc.sensa_shared_ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A labelled indicator of one step of a connection, coloured by its state.
 */
class ConnectStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    enum class State(val color: String) { ENABLED("#81C784"), DISABLED("#E0E0E0"), LOADING("#FFD54F") }

    init {
        setTextColor(Color.BLACK)
        setState(State.DISABLED)
    }

    fun setState(state: State) {
        setBackgroundColor(Color.parseColor(state.color))
    }
}
