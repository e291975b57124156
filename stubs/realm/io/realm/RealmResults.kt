// Stand-in for the Realm library (io.realm), in memory: results run their query again whenever the
// store changed since they last did, so they stay current after each commit.
package io.realm

class RealmResults<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val query: RealmQuery<E>,
    private var loaded: Boolean
) : AbstractList<E>(), Realm.Live {
    private var rows: List<E> = emptyList()
    private var version = -1L
    private val listeners = ArrayList<RealmChangeListener<RealmResults<E>>>()

    val isValid: Boolean
        get() = !realm.isClosed

    private fun current(): List<E> {
        val now = realm.store.version
        if (loaded && version != now) {
            rows = query.rows()
            version = now
        }
        return rows
    }

    internal fun load() {
        loaded = true
        changed()
    }

    override val size: Int
        get() = current().size

    override fun get(index: Int): E = current()[index]

    override fun iterator(): Iterator<E> = current().iterator()

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.add(listener)
        realm.live.add(this)
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners.remove(listener)
        if (listeners.isEmpty()) realm.live.remove(this)
    }

    override fun changed() {
        listeners.toList().forEach { it.onChange(this) }
    }
}
