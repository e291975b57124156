/*
 * Realm park record with two id fields, a restriction flag, three optional Emplacement areas,
 * warning times, and lists of Specie and OpeningTime records.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject

open class Park : RealmObject() {

    var parkId = 0
    var parkIdEpp: Int = 0
    var isRestricted = false
    var accommodationArea: Emplacement? = null
    var parkLimits: Emplacement? = null
    var restrictedArea: Emplacement? = null

    var warningTimes: WarningTime? = null
    var species = RealmList<Specie>()
    var openingTimes = RealmList<OpeningTime>()
}
