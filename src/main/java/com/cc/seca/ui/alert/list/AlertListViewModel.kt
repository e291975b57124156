/*
 * Exposes all stored alerts to the alert list screen as live query results. On construction it
 * asks the message repository for the alert LiveData and forwards each emission into a mediator,
 * so observers of alerts always see the repository's latest results.
 */
package com.cc.seca.ui.alert.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.cc.seca.data.database.SensaDb
import com.cc.seca.getInjector
import com.cc.sensamessaging.data.model.MessageAlert
import io.realm.RealmResults
import timber.log.Timber

class AlertListViewModel : ViewModel() {
    /**
     * Resolved on first use, which happens in the init block below.
     */
    private val messageRepository by lazy { getInjector().messageRepository() }

    private val _alerts = MediatorLiveData<RealmResults<MessageAlert>>()
    val alerts: LiveData<RealmResults<MessageAlert>> get() = _alerts


    init {
        Timber.d("INIT")
        val alertMessages: LiveData<RealmResults<MessageAlert>> = messageRepository.getAllAlerts(SensaDb.getInstance())
        _alerts.addSource(alertMessages) {
            _alerts.value = it
        }
    }


    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()
    }

}
