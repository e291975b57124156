// Stand-in for the Realm library (io.realm), in memory: Realm's native library cannot load on this
// JVM. One store per configuration name holds the objects themselves; every Realm of that name
// shares it. A write transaction holds the store's lock; on commit, results and objects with
// listeners are refreshed and told on their Realm's Looper. A failed transaction drops the objects
// it created (field changes stay).
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Realm private constructor(private val configuration: RealmConfiguration, internal val store: Store) {

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    private val handler = Looper.myLooper()?.let { Handler(it) }
    private var inTransaction = false
    private val created = ArrayList<RealmObject>()
    /** Results and objects of this Realm that have change listeners. */
    internal val live: MutableSet<Live> = Collections.newSetFromMap(IdentityHashMap())

    @Volatile
    internal var isClosed = false
        private set

    fun close() {
        isClosed = true
        store.instances.remove(this)
    }

    fun <E : RealmModel> where(clazz: Class<E>) = RealmQuery(this, clazz)

    fun <E : RealmModel> createObject(clazz: Class<E>): E = create(clazz, null, false)

    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E = create(clazz, primaryKeyValue, true)

    private fun <E : RealmModel> create(clazz: Class<E>, key: Any?, withKey: Boolean): E {
        check(inTransaction) { "Not in a write transaction" }
        val keyField = fieldsOf(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        require((keyField != null) == withKey) {
            if (withKey) "${clazz.simpleName} has no primary key" else "${clazz.simpleName} has a primary key: pass its value"
        }
        val table = store.table(clazz)
        require(keyField == null || table.none { keyField.get(it) == key }) { "Primary key value already exists: $key" }
        val obj = clazz.getDeclaredConstructor().newInstance() as RealmObject
        keyField?.set(obj, key)
        // A managed object's lists are never null.
        fieldsOf(clazz).filter { it.type == RealmList::class.java && it.get(obj) == null }.forEach { it.set(obj, RealmList<Any>()) }
        obj.realmStore = store
        obj.realmRef = this
        table.add(obj)
        created.add(obj)
        store.version++
        @Suppress("UNCHECKED_CAST")
        return obj as E
    }

    internal fun delete(obj: RealmObject) {
        check(store.lock.isHeldByCurrentThread) { "Not in a write transaction" }
        store.table(obj.javaClass).removeAll { it === obj }
        // Links to the deleted object are cleared, as Realm does.
        for (other in store.tables.values.flatten()) for (field in fieldsOf(other.javaClass)) {
            val value = field.get(other)
            if (value === obj) field.set(other, null) else if (value is RealmList<*>) value.removeAll { it === obj }
        }
        obj.realmDeleted = true
        store.version++
    }

    fun executeTransaction(transaction: Transaction) {
        check(!inTransaction) { "The Realm is already in a write transaction" }
        store.lock.withLock {
            inTransaction = true
            try {
                transaction.execute(this)
            } catch (e: Throwable) {
                created.forEach { obj -> store.table(obj.javaClass).removeAll { it === obj }; obj.realmDeleted = true }
                throw e
            } finally {
                inTransaction = false
                created.clear()
                store.version++
            }
        }
        store.instances.forEach { it.notifyLater() }
    }

    fun executeTransactionAsync(transaction: Transaction) = executeTransactionAsync(transaction, null, null)

    /** Runs on a background Realm; the callbacks run on this Realm's Looper (at once where it has none). */
    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?, onError: Transaction.OnError?) {
        writer.execute {
            val realm = getInstance(configuration)
            val error = try {
                realm.executeTransaction(transaction)
                null
            } catch (e: Throwable) {
                e
            } finally {
                realm.close()
            }
            if (error != null && onError == null) Log.e("Realm", "Async transaction failed", error)
            post { if (error == null) onSuccess?.onSuccess() else onError?.onError(error) }
        }
    }

    internal fun post(block: () -> Unit) {
        if (handler != null) handler.post(block) else block()
    }

    private fun notifyLater() {
        handler?.post { if (!isClosed) live.toList().forEach { it.changed() } }
    }

    internal class Store {
        val lock = ReentrantLock()
        val tables = HashMap<Class<*>, MutableList<RealmObject>>()
        val instances = CopyOnWriteArrayList<Realm>()
        @Volatile
        var version = 0L

        fun table(clazz: Class<*>) = tables.getOrPut(clazz) { ArrayList() }
    }

    /** What a change listener hangs on: told after each commit. */
    internal interface Live {
        fun changed()
    }

    companion object {
        private val stores = HashMap<String, Store>()
        private val writer = Executors.newSingleThreadExecutor { Thread(it, "realm-async").apply { isDaemon = true } }
        private val fields = ConcurrentHashMap<Class<*>, List<Field>>()

        private var application: Context? = null

        /**
         * Realm keeps its files in the application's data folder; an application with a new data
         * folder (as Robolectric gives each test) starts with empty stores.
         */
        @JvmStatic
        fun init(context: Context) {
            if (context.applicationContext !== application) {
                synchronized(stores) { stores.values.forEach { store -> store.lock.withLock { store.tables.clear() } } }
            }
            application = context.applicationContext
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val store = synchronized(stores) { stores.getOrPut(configuration.name) { Store() } }
            return Realm(configuration, store).also { store.instances.add(it) }
        }

        /** The model's own fields, up to RealmObject. */
        internal fun fieldsOf(clazz: Class<*>): List<Field> = fields.getOrPut(clazz) {
            generateSequence(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }.toList()
        }

        /** The value at a field name or a dotted path through linked objects; null past a null link. */
        internal fun valueAt(obj: Any?, path: String): Any? = path.split('.').fold(obj) { current, name ->
            if (current == null) null else (fieldsOf(current.javaClass).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Invalid field name: '$name' in ${current.javaClass.simpleName}")).get(current)
        }
    }
}
