/*
 * Holds no state and only logs its creation and clearing, which traces its lifecycle.
 */
package com.cc.seca.ui.map

import android.util.Log
import androidx.lifecycle.ViewModel

class MapViewModel: ViewModel() {

    init {
        Log.d("MapViewModel", "INIT")
    }

    override fun onCleared() {
        Log.d("MapViewModel", "onCleared")
        super.onCleared()
    }
}
