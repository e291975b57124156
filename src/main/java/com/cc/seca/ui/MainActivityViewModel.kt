/*
 * Runs message synchronisation for the main screen and publishes whether a run is in progress
 * through messageSynchronizing. synchroniseMessage launches a coroutine on the main thread that
 * sets the flag to true, synchronises the database, re-sends every queued message through the
 * router, and then sets the flag back to false. onCleared cancels the shared job, which stops any
 * run that has not finished.
 */
package com.cc.seca.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cc.seca.data.database.SensaDb
import com.cc.seca.getInjector
import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.helper.SecaSynchronizeHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class MainActivityViewModel: ViewModel(){

    private val viewModelJob = Job()
    /**
     * Coroutines launched here run on the main dispatcher as children of viewModelJob, so
     * cancelling that job in onCleared cancels them as well.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _satelliteRental = MediatorLiveData<SatelliteRental>()
    val satelliteRental: LiveData<SatelliteRental>
        get() = _satelliteRental

    private val _messageSynchronizing: MutableLiveData<Boolean> = MediatorLiveData<Boolean>()
    val messageSynchronizing: LiveData<Boolean>
        get() = _messageSynchronizing

    init {
        Timber.d("init")
    }

    fun synchroniseMessage(){
        uiScope.launch {
            // Observers see true before synchronize starts and see false only after every queued
            // message has been handed to the router.
            _messageSynchronizing.value = true
            SecaSynchronizeHelper.synchronize(SensaDb.getInstance())
            // Messages that could not go out are WAITING again: they go with each synchronisation.
            getInjector().messageRepository().getMessagesInQueue(SensaDb.getInstance()).forEach { getInjector().router().sendMessage(it.id, it.messageType) }
            _messageSynchronizing.value = false
        }
    }

    override fun onCleared() {
        Timber.d("onCleared")
        viewModelJob.cancel()

        super.onCleared()
    }
}
