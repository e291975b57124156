/*
 * Saves a new alert through the message repository and publishes the result as Boolean LiveData
 * that the screen can observe. createAlert starts a coroutine in uiScope, which runs on the main
 * thread under viewModelJob. The repository is fetched from the injector the first time it is
 * used.
 */
package com.cc.seca.ui.alert.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.MessageRepository
import com.cc.seca.getInjector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class CreateAlertViewModel : ViewModel() {

    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on Dispatchers.Main and are children of viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * The injector is only called on first access, which is the first createAlert call.
     */
    private val messageRepository: MessageRepository by lazy {
        getInjector().messageRepository()
    }




    private val _alertCreated = MutableLiveData<Boolean>()
    val alertCreated: LiveData<Boolean>
        get() = _alertCreated

    init {
        Timber.d("INIT")
    }

    fun createAlert(alertTitle:String, alertType:String, alertArea:List<DoubleArray>,
                    alertText:String, recipients:List<String>) {
        uiScope.launch {
            val success =  messageRepository.saveAlert(
                SensaDb.getInstance(), alertTitle, alertType, alertArea, alertText, recipients)
            // Setting value directly is allowed because uiScope runs on the main thread; each call
            // posts one true or false.
            _alertCreated.value = success
        }
    }


    // ---------------------------------------------------------------------------------------------
    // Life Cycle
    // ---------------------------------------------------------------------------------------------
    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()
    }


}
