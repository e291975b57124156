/*
 * Holds the state of a chat screen. It exposes a conversation's messages and the message just
 * saved, and it sends new messages and read acknowledgements. Sending runs on a main-thread
 * coroutine scope. On success it sets _messageCreatedId, which switchMap turns into a live
 * database lookup in messageSaved, and then it passes the saved id to route. chatMessages emits
 * nothing until loadChatMessages has attached a source.
 */
package com.cc.seca.ui.messaging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.MessageRepository
import com.cc.seca.getInjector
import com.cc.seca.util.AbsentLiveData
import com.cc.seca.vo.Status
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.model.ChatMessage
import com.cc.sensamessaging.model.MessageType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class MessagingViewModel : ViewModel() {

    private val messageRepository: MessageRepository by lazy {
        getInjector().messageRepository()
    }

    /**
     * This is the parent job of every coroutine launched from uiScope, so cancelling it would stop
     * all of them at once.
     */
    private val viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _chatMessages = MediatorLiveData<List<ChatMessage>>()

    private val _messageCreatedId = MutableLiveData<String>()
    val messageCreatedId: LiveData<String>
        get() = _messageCreatedId

    /**
     * A blank id maps to AbsentLiveData. Each new id swaps the source to a repository lookup for
     * that id, and the previous lookup stops feeding messageSaved.
     */
    val messageSaved: LiveData<Message> = Transformations.switchMap(_messageCreatedId) {
        if (it.isBlank()) AbsentLiveData.create()
        else
            messageRepository.getMessageById(SensaDb.getInstance(), it)
    }

    init {
        Timber.d("INIT")
    }

    override fun onCleared() {
        Timber.d("onCleared")
        super.onCleared()
    }

    fun loadChatMessages(conversationId: Long, conversationType: Int) {
        if (conversationType in arrayOf(MessageType.SOS, MessageType.SOS_FROM_EPP)) {
            // Only SOS and observation types attach a source; any other type leaves chatMessages
            // unchanged.
            val chatMessagesSos = messageRepository.getAllSosByConversationId(
                SensaDb.getInstance(),
                conversationId
            )
            // Each emission of the repository LiveData replaces the whole list held in
            // chatMessages.
            _chatMessages.addSource(chatMessagesSos) {
                _chatMessages.value = it
            }
        } else if (conversationType in arrayOf(MessageType.POACHING_OBSERVATION, MessageType.UNSAFE_SITUATION, MessageType.OBSERVATION_CHAT)) {
            val chatMessagesObservation =
                messageRepository.getAllObservationChatByConversationId(
                    SensaDb.getInstance(),
                    conversationId
                )
            _chatMessages.addSource(chatMessagesObservation) {
                _chatMessages.value = it
            }
        }
    }

    val chatMessages: LiveData<List<ChatMessage>>
        get() = _chatMessages


    /**
     * Saves the text into an existing conversation, unlike the overload below, which saves an SOS
     * message.
     */
    fun sendMessage(conversationId: Long, text: String) {
        uiScope.launch {
            val result = messageRepository.saveMessageToConversation(
                SensaDb.getInstance(),
                conversationId, text
            )
            // On any other status nothing is published and the message is not routed.
            if (result.status == Status.SUCCESS) {
                // The id is published before routing, so messageSaved starts observing the stored
                // row even if routing finds nothing.
                _messageCreatedId.value = result.data
                route(result.data)
            }
        }
    }


    /**
     * Recipients default to an empty list, and that list is passed to saveSosMessage unchanged.
     */
    fun sendMessage(text: String, recipients: List<String> = emptyList()) {
        uiScope.launch {
            val result = messageRepository.saveSosMessage(
                SensaDb.getInstance(),
                text,
                recipients
            )

            if (result.status == Status.SUCCESS) {
                _messageCreatedId.value = result.data
                route(result.data)
            }
        }
    }


    /** Hands a saved message to the Router, which sends it by the type it was saved with. */
    private fun route(messageId: String?) = SensaDb.getInstance().where(Message::class.java)
        .equalTo("id", messageId ?: "").findFirst()?.let { getInjector().router().sendMessage(it.id, it.messageType) }

    fun setRead(messageId: String, messageRef:Long, eid:String) {
        uiScope.launch {
            val successUpdateAck = messageRepository.setSosRead(SensaDb.getInstance(), messageId)
            // If marking the SOS as read fails, no acknowledgement is saved or routed.
            if(!successUpdateAck) return@launch
            // The acknowledgement points at the read message through messageRef and eid rather
            // than messageId.
            val resource = messageRepository.saveAckMessage(SensaDb.getInstance(), MessageType.READ_MESSAGE_ACK, messageRef, eid)

            // Only an acknowledgement that was saved successfully is routed. Other statuses are
            // ignored.
            when(resource.status){
                Status.SUCCESS -> {
                    route(resource.data)
                }else -> {

                }
            }
        }
    }

}
