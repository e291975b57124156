/*
 * Realm model pairing a source string with a list of polygons. It starts with an empty source, no
 * polygons and isDownloaded false.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject

open class Emplacement : RealmObject(){
   lateinit var source: String
   lateinit var polygons: RealmList<Polygon>
   var isDownloaded: Boolean = false

    init {
         source = ""
        polygons = RealmList<Polygon>()
    }

    /**
     * Appends without checking for duplicates. On a managed object this needs an active write
     * transaction.
     */
    fun addPolygon(polygon: Polygon) {
        this.polygons.add(polygon)
    }
}
