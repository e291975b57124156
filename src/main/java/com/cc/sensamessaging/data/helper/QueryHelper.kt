/*
 * Looks up one Member by semId, matching only traveller-type Members, so a Member of another type
 * with that id yields null.
 */
package com.cc.sensamessaging.data.helper

import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.TYPE_TRAVELLER

import io.realm.Realm

class QueryHelper {
    companion object {
        fun findTeamMemberById(realm: Realm, memberId: String): Member? {
            return realm.where(Member::class.java)
                    .equalTo("semId", memberId)
                    .equalTo("type", TYPE_TRAVELLER).findFirst()
        }
    }
}
