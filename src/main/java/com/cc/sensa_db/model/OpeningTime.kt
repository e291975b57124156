/*
 * Realm record of a named opening period with separate, nullable date and time bounds.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject
import java.util.Date

open class OpeningTime : RealmObject() {
    var name = ""
    var dateFrom: Date? = null
    var dateTo: Date? = null
    var timeFrom: Date? = null
    var timeTo: Date? = null
}
