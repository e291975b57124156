/*
 * Declares a Realm library module that includes all of this library's model classes.
 */
package com.cc.sensa_db

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class SensaDbModule
