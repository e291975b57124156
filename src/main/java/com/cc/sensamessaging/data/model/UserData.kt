/*
 * Realm-stored user state: identifiers, current park and last known position.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class UserData: RealmObject()  {

    var userSemId: String = ""
    var currentParkId: Int = 0
    var userLatitude: Double = 0.0
    var userLongitude: Double = 0.0
    var globalEid: String = ""

    fun getSemParkId(): String{
        // For a currentParkId of 12, this returns "P_12_0".
        return "P_$currentParkId" + "_0"
    }

    fun isGlobalEidRegistered(): Boolean{
        // A whitespace-only eid counts as unregistered.
        return globalEid.isNotBlank()
    }
}
