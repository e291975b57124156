/*
 * Realm-persisted record of six integer timeouts, one for each combination of alert kind and
 * audience, with their unit stored separately as text.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Warning timeouts for travellers and park managers
 */
@RealmClass
open class WarningTime : RealmObject(){
    var timeoutTimefencingTraveller: Int = 0
    var timeoutGeofencingTraveller: Int = 0
    var timeoutTripviolationTraveller: Int = 0
    var timeoutTimefencingParkmanager: Int = 0
    var timeoutGeofencingParkmanager: Int = 0
    var timeoutTripviolationParkmanager: Int = 0
    /**
     * Free text that is not checked against the timeout values and is empty by default.
     */
    var units: String = ""
}
