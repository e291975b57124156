// Stand-in for the Realm library (io.realm), in memory: a query filters the store's objects of one
// class by field name (dotted names follow links); integer fields match Int, Long and Short alike.
package io.realm

import kotlin.concurrent.withLock

enum class Sort { ASCENDING, DESCENDING }

class RealmQuery<E : RealmModel> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val conditions = ArrayList<(Any) -> Boolean>()
    private var order: Comparator<Any>? = null

    private fun where(field: String, test: (Any?) -> Boolean) = apply { conditions.add { test(Realm.valueAt(it, field)) } }

    private fun key(value: Any?) = if (value is Int || value is Short || value is Byte) (value as Number).toLong() else value

    fun equalTo(field: String, value: String?) = where(field) { it == value }
    fun equalTo(field: String, value: Int) = where(field) { key(it) == key(value) }
    fun equalTo(field: String, value: Long) = where(field) { key(it) == value }
    fun equalTo(field: String, value: Short) = where(field) { key(it) == key(value) }
    fun equalTo(field: String, value: Boolean?) = where(field) { it == value }
    fun notEqualTo(field: String, value: Int) = where(field) { key(it) != key(value) }

    fun `in`(field: String, values: Array<out Any?>) = where(field) { fieldValue -> values.any { key(it) == key(fieldValue) } }

    @Suppress("UNCHECKED_CAST")
    fun sort(field: String, sortOrder: Sort) = apply {
        val ascending = Comparator<Any> { a, b -> compareValues(Realm.valueAt(a, field) as Comparable<Any>?, Realm.valueAt(b, field) as Comparable<Any>?) }
        order = if (sortOrder == Sort.ASCENDING) ascending else ascending.reversed()
    }

    /** The largest value of a number field among the matches, or null when nothing matches. */
    fun max(field: String): Number? = rows().mapNotNull { Realm.valueAt(it, field) as Number? }.maxByOrNull { it.toDouble() }

    fun findAll() = RealmResults(realm, this, true)

    /** Loaded on this Realm's Looper, then the results' listeners are told. */
    fun findAllAsync() = RealmResults(realm, this, false).also { results -> realm.post { results.load() } }

    fun findFirst(): E? = rows().firstOrNull()

    /** Never null: where nothing matches, an object that is not valid. */
    fun findFirstAsync(): E = findFirst()?.also { found -> realm.post { (found as RealmObject).changed() } }
        ?: clazz.getDeclaredConstructor().newInstance().also { (it as RealmObject).realmRef = realm }

    @Suppress("UNCHECKED_CAST")
    internal fun rows(): List<E> = realm.store.lock.withLock {
        val found = realm.store.table(clazz).filter { obj -> conditions.all { it(obj) } }
        order?.let { found.sortedWith(it) } ?: found
    }.onEach { it.realmRef = realm } as List<E>
}
