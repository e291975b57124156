/*
 * Derives a model's next id as the field's largest value plus one, so an empty table gives 1.
 */
package com.cc.sensamessaging.util

import io.realm.Realm
import io.realm.RealmModel

private inline fun <reified T : RealmModel> Realm.getNextId() =
        (this.where(T::class.java).max("autoIncrementId")?.toLong()?: 0L) + 1L


/**
 * Same rule, but for a caller-named field instead of autoIncrementId.
 */
private inline fun <reified T : RealmModel> Realm.getNextId(fieldName:String) =
    (this.where(T::class.java).max(fieldName)?.toLong()?: 0L) + 1L
