/*
 * Realm record of one month's opening window, from openFrom to openTo, linked back to its Park.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject
import java.util.Date

open class MonthOpeningTime : RealmObject() {

    var month = 0
    var openFrom: Date? = null
    var openTo: Date? = null
    var park: Park? = null
}
