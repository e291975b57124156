/*
 * Holds one alert id and exposes the stored alerts for it. It also marks an alert read by updating
 * it, saving an acknowledgement message and sending that message through the router. Calling
 * setAlertId drives alerts through switchMap, so observers get nothing until an id is set.
 * setAlertRead runs on a main-thread scope tied to viewModelJob, which onCleared cancels.
 */
package com.cc.seca.ui.alert.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cc.seca.data.database.SensaDb
import com.cc.seca.getInjector
import com.cc.seca.util.AbsentLiveData
import com.cc.seca.vo.Status
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.model.MessageType
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class AlertDetailViewModel : ViewModel() {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val messageRepository by lazy { getInjector().messageRepository() }

    private val _alertId = MediatorLiveData<Long>()
    /**
     * Each new id replaces the previous repository query. An id of zero or below, such as 0 or -1,
     * yields an absent LiveData instead of querying.
     */
    val alerts: LiveData<RealmResults<MessageAlert>> = Transformations.switchMap(_alertId) { alertId ->
        if (alertId <= 0) {
            AbsentLiveData.create()
        } else {
            messageRepository.getAllAlertsById(SensaDb.getInstance(), alertId)
        }
    }

    init {
        Timber.d("INIT")
    }

    fun setAlertId(id: Long) {
        // Setting the id it already holds returns early, so the query is not rebuilt and observers
        // are not notified again.
        _alertId.value?.let {
            if (it == id) return
        }
        _alertId.value = id
    }

    fun setAlertRead(id: Long, eid: String) {
        uiScope.launch {
            val updated = messageRepository.updateAlert(SensaDb.getInstance(), id, true)

            // The acknowledgement is saved and sent only when the update reports true. A
            // non-success result or null data sends nothing.
            if (updated) {
                val result = messageRepository.saveAckMessage(
                    SensaDb.getInstance(),
                    MessageType.READ_MESSAGE_ACK,
                    id,
                    eid
                )

                if (result.status == Status.SUCCESS) {
                    val msg = result.data
                    if (msg != null) {
                        getInjector()
                            .router()
                            .sendMessage(
                                msg,
                                MessageType.READ_MESSAGE_ACK
                            )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        Timber.d("onCleared")
        // Cancelling the job stops any setAlertRead coroutine still running once the view model is
        // cleared.
        viewModelJob.cancel()
        super.onCleared()
    }
}
