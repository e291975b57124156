/*
 * Builds one Realm configuration from two modules. getInstance returns a single instance opened on
 * first access, while each read of ioInstance opens a new one.
 */
package com.cc.seca.data.database

import com.cc.sensa_db.SensaDbModule
import com.cc.sensamessaging.data.SensaMessagingDbModule
import io.realm.Realm
import io.realm.RealmConfiguration

object SensaDb {

    private val config = RealmConfiguration.Builder()
        .name("sensa_db.realm")
        .addModule(SensaDbModule())
        .addModule(SensaMessagingDbModule())
        .build()

    /**
     * Realm instances are bound to a thread, so this cached one belongs to whichever thread first
     * touches SensaDb.
     */
    private val uiInstance: Realm = Realm.getInstance(config)

    fun getInstance(): Realm = uiInstance

    val ioInstance: Realm
        get() = Realm.getInstance(config)
}
