/*
 * Realm model linking an excursion to its diary pictures, sightings and messages. The init block
 * creates every list, so the lateinit fields are always set. Sightings are stored as DiaryPicture
 * objects.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject

open class DiaryLocality : RealmObject() {

    var excursion: Excursion? = null
    lateinit var diaryPhotos: RealmList<DiaryPicture>
    lateinit var   diarySightings: RealmList<DiaryPicture>
    lateinit var   diaryMessages: RealmList<DiaryMessage>


    init {
        diaryPhotos=RealmList()
        diarySightings =RealmList()
        diaryMessages = RealmList()
    }

}
