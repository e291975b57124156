package com.cc.sensamessaging.util

import com.cc.sensamessaging.data.model.Message

import io.realm.Realm
import io.realm.RealmModel

/**
 * Get message object
 * @param messageId The id of the message
 */
private inline fun <reified T : RealmModel>getMessage(realm: Realm,messageId: String) =
       try{
           // Matches through the linked object's id field. Any query error is logged and treated
           // as not found.
           realm.where(T::class.java).equalTo("message.id",messageId).findFirst()
       }catch (e : Exception){
           e.printStackTrace()
           null
       }
/**
 * Check if a message exist in the Realm Database using its identifier
 *
 * @param messageId the id of the message
 */
fun messageExist(realm : Realm,messageId: String) =
        try {
            // Query errors are logged and reported as false, the same result as a missing message.
            realm.where(Message::class.java).equalTo("id",messageId).findFirst() != null
        } catch (e : Exception){
            e.printStackTrace()
            false
        }
