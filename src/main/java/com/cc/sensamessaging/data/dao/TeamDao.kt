package com.cc.sensamessaging.data.dao

import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.TYPE_TRAVELLER
import com.cc.sensamessaging.data.model.TeamConversation

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

import javax.inject.Singleton

@Singleton
class TeamDao {

    /**
     * Find all TeamConversation
     * @param realm instance
     * @return TeamConversation in conversations
     */
    fun findAllConversations(realm: Realm): RealmResults<TeamConversation> {
        return realm.where(TeamConversation::class.java)
                .findAllAsync()
    }

    /**
     * Get all Members in the database that are Team members
     * @param realm instance
     * @return all Member with the traveller type (0)
     */
    fun getAllMembers(realm: Realm): RealmQuery<Member> {
        // Returns the query unexecuted so callers can add filters. Type 0 is the same filter
        // QueryHelper.findTeamMemberById uses.
        return realm.where(Member::class.java).equalTo("type", TYPE_TRAVELLER)
    }

    /**
     * Get all Member based on a list of unique members id
     * @param realm instance
     * @param membersId the list of ids the corresponding Members has
     * @return all Member with unique semIds
     */
    fun getAllMembersByIds(realm: Realm, membersId: List<String>): RealmResults<Member> {
        // Ids with no stored Member add nothing, and the result fills asynchronously.
        return realm.where(Member::class.java).`in`("semId", membersId.toTypedArray()).findAllAsync()
    }

    /**
     * Create new conversation
     * @param realm instance
     * @param membersId the list of ids that the team conversation contains
     */
    fun insertConversation(realm: Realm, membersId: List<String>) {
        // Runs on a background Realm and returns before the write commits, so the new conversation
        // is not visible right away.
        realm.executeTransactionAsync { transactionRealm ->
            ConversationHelper.createTeamConversation(transactionRealm, membersId, null)
        }
    }
}
