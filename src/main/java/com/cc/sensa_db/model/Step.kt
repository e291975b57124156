/*
 * Realm-persisted trip step with an order number, dates kept as plain strings, coordinates, icon
 * and description, plus a list of excursions that addExcursion appends to.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class Step : RealmObject(){
    var orderstep: Int = 0
    var name: String = ""
    var dateFrom: String = ""
    var dateTo: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var icon: Image? = null
    var description: String = ""
    var excursionsList: RealmList<Excursion> = RealmList()

    /**
     * Appends without checking for duplicates. On a managed object, this must run inside a Realm
     * write transaction.
     */
    fun addExcursion(excursion: Excursion){
        excursionsList.add(excursion)
    }
}
