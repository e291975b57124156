/*
 * Realm image record pairing a remote url with a local path and a downloaded flag.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject

open class Image : RealmObject() {

    var name = ""
    var url = ""
    var internalPath = ""
    var isDownloaded = false
}
