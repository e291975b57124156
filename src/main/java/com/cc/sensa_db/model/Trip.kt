/*
 * Realm-persisted trip that links a traveller and a tour operator to a list of steps, with Date
 * bounds and a downloaded flag.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Trip : RealmObject(){
    var tripId: Long = 0
    var tourOperatorId: Int = 0
    var travellerId: String = ""
    var tripName: String = ""
    /**
     * Defaults to the moment of construction, not to an empty value.
     */
    var dateFrom: Date = Date()
    var dateTo: Date = Date()
    var steps: RealmList<Step> = RealmList()
    var isDownloaded: Boolean = false
}
