/*
 * Realm-stored icon record: name, download flag, internal path and URL.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class Icon: RealmObject() {
    var name: String = ""
    var isDownloaded: Boolean = false
    var internalPath: String = ""
    var url: String = ""
}
