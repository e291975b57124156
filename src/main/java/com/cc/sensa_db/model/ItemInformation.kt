/*
 * Realm record for one ordered information item with an optional picture and description text.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject

open class ItemInformation : RealmObject() {

    var order = 0
    var picture: Image? = null
    var description = ""
}
