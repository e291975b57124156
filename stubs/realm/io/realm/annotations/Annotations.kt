// Stand-in for the Realm library (io.realm.annotations), in memory: the annotations the models use.
package io.realm.annotations

/** The field whose value is unique among the objects of its class; set by createObject(Class, value). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

@Target(AnnotationTarget.CLASS)
annotation class RealmClass

@Target(AnnotationTarget.CLASS)
annotation class RealmModule(val library: Boolean = false, val allClasses: Boolean = false)
