/*
 * Exposes the user's satellite rental as read-only LiveData, mirrored from the repository's
 * database-backed source. It is wired once in init, so it lasts for the view model's lifetime.
 */
package com.cc.seca.ui.satconnect.iridium

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.cc.seca.data.database.SensaDb
import com.cc.seca.getInjector
import com.cc.sensamessaging.data.model.SatelliteRental

class IridiumConnectViewModel : ViewModel() {

    /**
     * Lazy, so the injector is first reached when init calls addRentalSource.
     */
    private val userRepository by lazy {
        getInjector().userRepository()
    }

    private val _satelliteRental = MediatorLiveData<SatelliteRental>()
    val satelliteRental: LiveData<SatelliteRental> get() = _satelliteRental

    init {
        Log.d("IridiumConnectViewModel", "INIT")
        addRentalSource()
    }

    private fun addRentalSource() {
        // MediatorLiveData pulls from the source only while it has an active observer. Each
        // emission, null included, is copied through unchanged.
        _satelliteRental.addSource(userRepository.getSatelliteRental(SensaDb.getInstance())) {
            _satelliteRental.value = it
        }
    }

    override fun onCleared() {
        Log.d("IridiumConnectViewModel", "onCleared")
        super.onCleared()
    }
}
