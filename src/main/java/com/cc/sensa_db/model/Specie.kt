/*
 * Realm-persisted species record holding an identifier, name, icon, information items and an
 * optional emplacement, with an integer type code that the constants below define.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class Specie : RealmObject() {
    var eppId: String = ""
    var name: String = ""
    var icon: Image? = null
    var specieInfos : RealmList<ItemInformation> = RealmList()
    var emplacements: Emplacement? = null
    /**
     * The default 0 matches none of FAUNA, FLORA or HERITAGE.
     */
    var specieType: Int = 0
    var isEmplacementsDownloaded = false
}

const val FAUNA = 1
const val FLORA = 2
const val HERITAGE = 3
