/*
 * Reads and writes diary data in Realm, matching localities by their excursion's locality number
 * and pictures by autoIncrementId. Each method takes the caller's Realm. The locality queries
 * return live async results. Picture insertion runs in its own async transaction and assigns the
 * next id from the table maximum. The update and delete methods change objects directly on the
 * given realm without opening a transaction, so callers must already be inside a write transaction
 * on that realm.
 */
package com.cc.sensa_db.dao

import com.cc.sensa_db.model.DiaryLocality
import com.cc.sensa_db.model.DiaryPicture
import io.realm.Realm
import io.realm.RealmResults
import java.util.Date
import java.util.HashSet
import javax.inject.Singleton

@Singleton
class DiaryDao {

    fun findAllLocalities(realm: Realm): RealmResults<DiaryLocality> {
        return realm.where(DiaryLocality::class.java).findAllAsync()
    }

    /**
     * Returns async results rather than a single object. The results are empty when no excursion
     * has this locality number.
     */
    fun findLocalityById(realm: Realm, localityId: Int): RealmResults<DiaryLocality> {
        return realm.where(DiaryLocality::class.java)
                .equalTo("excursion.locality", localityId).findAllAsync()
    }

    fun insertDiaryPicture(realm: Realm, localityId: Int, picturePath: String) {
        // Runs on a background thread with its own Realm. No success or error callback is passed,
        // so the caller is not told when it finishes or fails.
        realm.executeTransactionAsync({ realmTransaction ->
            val diaryPicture = realmTransaction.createObject(DiaryPicture::class.java)
            // Next id is the current maximum plus one, starting at 1 for an empty table
            val maxId = realmTransaction.where(DiaryPicture::class.java).max("autoIncrementId")
            // For example, stored ids 1, 2 and 5 give the new picture id 6.
            diaryPicture.autoIncrementId = if (maxId == null) {
                1L
            } else
                maxId.toLong() + 1
            diaryPicture.path = picturePath
            diaryPicture.creationDate = Date()

            val diaryLocality = realmTransaction.where(DiaryLocality::class.java)
                    .equalTo("excursion.locality", localityId).findFirst()
            // If no locality matches, the picture is still created but is left unattached.
            diaryLocality?.diaryPhotos?.add(diaryPicture)
        })
    }


    /**
     * Ids that are not found are skipped. The same title and description are written to every
     * picture that is found.
     */
    fun updateDiaryPictures(realm: Realm, picturesSelected: HashSet<Long>, title: String, description: String) {
        for (id in picturesSelected) {
            val diaryPicture = realm.where(DiaryPicture::class.java).equalTo("autoIncrementId", id)
                    .findFirst()
            diaryPicture?.title = title
            diaryPicture?.description = description

        }
    }

    /**
     * Ids with no matching picture are ignored.
     */
    fun deleteDiaryPictures(realm: Realm, picturesSelected: HashSet<Long>) {
        for (id in picturesSelected) {
            val diaryPicture = realm.where(DiaryPicture::class.java).equalTo("autoIncrementId", id)
                    .findFirst()
            diaryPicture?.deleteFromRealm()
        }
    }


}
