/*
 * Persists one service as a Realm object. It holds a location, a date and start-hour window, an
 * availability flag, an optional icon and a list of ItemInformation entries that grows through
 * addServiceInfo.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Service : RealmObject() {
    var name: String = ""
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var servicelocality: String = ""
    var thematic: Int = 0
    var idServiceLocality: Int = 0
    var description: String = ""
    var dateFrom: Date = Date()
    var dateTo: Date = Date()
    var startHour: String = ""
    var isAvailable: Boolean = false
    var icon: Image? = null
    var serviceInfosList: RealmList<ItemInformation> = RealmList()
    var idserviceEPP: Int = 0
    var idreservation: Int = 0
    /**
     * Appends to the end of the list. On a Realm-managed object, this must run inside a write
     * transaction.
     */
    fun addServiceInfo(serviceInfo: ItemInformation) {
        serviceInfosList.add(serviceInfo)
    }
}
