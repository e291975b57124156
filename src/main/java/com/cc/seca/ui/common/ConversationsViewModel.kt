/*
 * Holds a conversation filter and exposes the matching conversations as live query results.
 * setConversationTypes stores a list of type codes plus an optional initiated-by-me flag, and
 * switchMap reruns the repository query each time that filter changes, using the flag-aware query
 * only when the flag is non-null. An empty type list yields absent data without touching the
 * database. closeConversation writes the change through the repository on a main-dispatcher
 * coroutine scope.
 */
package com.cc.seca.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.cc.seca.data.database.SensaDb
import com.cc.seca.getInjector
import com.cc.seca.util.AbsentLiveData
import com.cc.sensamessaging.data.model.Conversation
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ConversationsViewModel : ViewModel() {
    private val conversationRepository by lazy { getInjector().conversationRepository() }
    private val _conversationTypes = MutableLiveData<ConversationTypes>()
    val conversationType: LiveData<ConversationTypes> = _conversationTypes
    /**
     * switchMap drops the previous query's LiveData, so observers only get results for the latest
     * filter, and nothing is emitted until a filter is first set.
     */
    val conversations: LiveData<RealmResults<Conversation>> = Transformations.switchMap(_conversationTypes) {
        it.ifExists { types, initiatedByMe ->
            if (initiatedByMe !=null)
                conversationRepository.getConversationsByTypesAndInitiatedByMe(SensaDb.getInstance(), types,initiatedByMe)
            else
                conversationRepository.getConversationsByTypes(SensaDb.getInstance(), types)
        }
    }

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    init {
        Timber.d("INIT")
    }

    fun setConversationTypes(types: List<Int>,initiatedByMe: Boolean? = null) {
        val update = ConversationTypes(types, initiatedByMe)
        // Data class equality compares the type list and the flag, so calling with the same types
        // and flag twice starts no second query.
        if (_conversationTypes.value == update) {
            Timber.d("Already set")
            return
        }
        _conversationTypes.value = update
    }

    fun closeConversation(conversationId: Long) {
        uiScope.launch {
            conversationRepository.updateConversation(SensaDb.getInstance(), conversationId, false)
        }
    }

    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()

    }

    data class ConversationTypes(val types: List<Int>,val initiatedByMe: Boolean?) {
        // return the live data only if types is not empty. If its empty, return the AbsentLiveData to prevent
        // unnecessary query on db when updating the live data
        fun <T> ifExists(query: (types: List<Int>,initiatedByMe: Boolean?) -> LiveData<T>): LiveData<T> {
            return if (types.isEmpty()) {
                AbsentLiveData.create()
            } else {
                query(types,initiatedByMe)
            }
        }
    }
}
