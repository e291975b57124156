/*
 * Realm-persisted excursion with name, coordinates, region, description, an optional icon and a
 * list of linked Service records.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject

open class Excursion : RealmObject() {

    var name = ""
    var locality = 0
    var idExcursion = 0
    var icon: Image? = null
    var latitude = 0.0
    var longitude = 0.0
    var region = ""

    var servicesList = RealmList<Service>()
    var description = ""

    /**
     * On a managed object, this must run inside a Realm write transaction.
     */
    fun addService(service: Service) {
        servicesList.add(service)
    }
}
