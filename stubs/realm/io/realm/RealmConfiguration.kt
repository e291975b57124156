// Stand-in for the Realm library (io.realm), in memory: a configuration is the name of a store.
package io.realm

class RealmConfiguration private constructor(internal val name: String) {

    class Builder {
        private var name = "default.realm"

        fun name(name: String) = apply { this.name = name }

        /** Modules list model classes for Realm's generated schema; the in-memory store takes any RealmObject class. */
        fun addModule(module: Any) = this

        fun build() = RealmConfiguration(name)
    }
}
