package com.cc.seca.util

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null: stands for a query that is not run.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
