// Stand-in for splitties-preferences (not served): typed properties over the app's
// SharedPreferences of the given name, written at once or in one edit {} batch.
package splitties.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class Preferences(name: String) {
    val prefs: SharedPreferences = appContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    @PublishedApi
    internal var editor: SharedPreferences.Editor? = null

    private fun write(block: SharedPreferences.Editor.() -> Unit) {
        editor?.block() ?: prefs.edit().apply(block).apply()
    }

    inner class StringPref(val key: String, val defaultValue: String) {
        operator fun getValue(thisRef: Preferences, prop: KProperty<*>): String = prefs.getString(key, defaultValue)!!
        operator fun setValue(thisRef: Preferences, prop: KProperty<*>, value: String) = write { putString(key, value) }
    }

    inner class BoolPref(val key: String, val defaultValue: Boolean) {
        operator fun getValue(thisRef: Preferences, prop: KProperty<*>): Boolean = prefs.getBoolean(key, defaultValue)
        operator fun setValue(thisRef: Preferences, prop: KProperty<*>, value: Boolean) = write { putBoolean(key, value) }
    }

    inner class LongPref(val key: String, val defaultValue: Long) {
        operator fun getValue(thisRef: Preferences, prop: KProperty<*>): Long = prefs.getLong(key, defaultValue)
        operator fun setValue(thisRef: Preferences, prop: KProperty<*>, value: Long) = write { putLong(key, value) }
    }

    private companion object {
        /** The running Application: Android keeps it in ActivityThread. */
        fun appContext() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}

/** Runs the changes as one batch, applied at the end. */
inline fun <P : Preferences> P.edit(editions: P.() -> Unit) {
    editor = prefs.edit()
    try {
        editions()
    } finally {
        editor?.apply()
        editor = null
    }
}
