// Stand-in for the Realm library (io.realm), in memory: a to-many link is a plain list of objects.
package io.realm

open class RealmList<E> : ArrayList<E>()
