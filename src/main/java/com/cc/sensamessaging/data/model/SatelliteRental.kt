/*
 * Realm-stored satellite rental details, with checks that tell whether an Iridium or a Rockstar
 * rental is present.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class SatelliteRental: RealmObject() {

    var iridiumSSID: String = ""
    var iridiumIMEI: String = ""
    var rockstarName: String = ""
    var isRock7activated: Boolean = false
    var senderId: String = ""

    fun isIridiumRented(): Boolean{
        // Both IMEI and SSID must be non-blank, and whitespace-only values count as absent.
        return !iridiumIMEI.isBlank() && !iridiumSSID.isBlank()
    }

    fun isRockstarRented(): Boolean{
        return rockstarName.isNotEmpty()
    }
}
