// Stand-in for the Realm library (io.realm), in memory: a model object is itself what the store
// holds; it is managed once createObject made it, until deleteFromRealm.
package io.realm

interface RealmModel

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

fun interface RealmObjectChangeListener<T> {
    fun onChange(t: T, changeSet: ObjectChangeSet?)
}

/** Field-level change details; the stand-in passes none. */
interface ObjectChangeSet

abstract class RealmObject : RealmModel, Realm.Live {
    internal var realmStore: Realm.Store? = null
    /** The Realm that made or last returned this object. */
    internal var realmRef: Realm? = null
    internal var realmDeleted = false
    private val realmListeners = ArrayList<RealmObjectChangeListener<Any?>>()

    val realm: Realm
        get() = checkNotNull(realmRef) { "This object is not managed by a Realm" }

    /** False once deleted, and for what findFirstAsync returns when nothing matched. */
    val isValid: Boolean
        get() = realmStore != null && !realmDeleted

    fun deleteFromRealm() {
        realm.delete(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel?> addChangeListener(listener: RealmObjectChangeListener<E>) {
        realmListeners.add(listener as RealmObjectChangeListener<Any?>)
        realm.live.add(this)
    }

    fun <E : RealmModel?> removeChangeListener(listener: RealmObjectChangeListener<E>) {
        realmListeners.removeAll { it === listener }
        if (realmListeners.isEmpty()) realmRef?.live?.remove(this)
    }

    override fun changed() {
        realmListeners.toList().forEach { it.onChange(this, null) }
    }
}
