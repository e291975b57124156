/*
 * Realm module for this library, covering every Realm model class declared in it.
 */
package com.cc.sensamessaging.data

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class SensaMessagingDbModule
