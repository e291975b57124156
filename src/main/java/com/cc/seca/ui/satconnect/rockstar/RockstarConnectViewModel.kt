/*
 * Exposes the user's satellite rental to the connect screen as read-only LiveData. The value is
 * fed from the repository's database-backed source, which is attached once when the view model is
 * created.
 */
package com.cc.seca.ui.satconnect.rockstar

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.UserRepository
import com.cc.seca.getInjector
import com.cc.sensamessaging.data.model.SatelliteRental

class RockstarConnectViewModel : ViewModel() {

    private val userRepository: UserRepository by lazy {
        getInjector().userRepository()
    }

    /**
     * A MediatorLiveData is used so the repository source can be attached with addSource. It only
     * forwards values while it has an active observer.
     */
    private val _satelliteRental: MediatorLiveData<SatelliteRental> = MediatorLiveData()

    val satelliteRental: LiveData<SatelliteRental>
        get() = _satelliteRental

    init {
        Log.d("RockstarViewModel", "INIT")

        addSatelliteRentalSource()
    }

    private fun addSatelliteRentalSource() {

        // Every emission from this source is copied unchanged, null included, into
        // _satelliteRental.
        val rentalSource = userRepository.getSatelliteRental(SensaDb.getInstance())
        _satelliteRental.addSource(rentalSource) {
            _satelliteRental.value = it
        }
    }


    override fun onCleared() {
        Log.d("RockstarViewModel", "onCleared")

        super.onCleared()
    }
}
