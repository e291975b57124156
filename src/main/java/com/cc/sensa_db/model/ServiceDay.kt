/*
 * Groups Service objects under a starting date and park id. addService appends each one to the
 * list.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class ServiceDay : RealmObject() {
    var startingDate: Date = Date()
    var services: RealmList<Service> = RealmList()
    var parkId: Int = 0

    fun addService(service: Service) {
        services.add(service)
    }


}
