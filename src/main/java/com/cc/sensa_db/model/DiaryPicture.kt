/*
 * Realm model for a diary picture. The init block gives its lateinit strings empty values, so a
 * new object holds valid text before path, title or description is set.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject
import java.util.Date

open class DiaryPicture : RealmObject() {
    /**
     * DiaryDao.insertDiaryPicture sets this to the table's maximum plus one.
     */
    var autoIncrementId: Long = 0
    lateinit var path: String
    lateinit var title: String
    lateinit var description: String
    var creationDate: Date? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var isSent: Boolean = false

    init {
        path = ""
        title = ""
        description = ""
    }
}
