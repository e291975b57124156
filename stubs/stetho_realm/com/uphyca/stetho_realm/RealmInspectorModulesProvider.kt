// Stand-in for stetho-realm (com.uphyca.stetho_realm), not served: the in-memory Realm has no
// database files to show, so it hands on Stetho's own inspector modules.
package com.uphyca.stetho_realm

import android.content.Context
import com.facebook.stetho.InspectorModulesProvider
import com.facebook.stetho.Stetho

object RealmInspectorModulesProvider {
    @JvmStatic
    fun builder(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        fun build(): InspectorModulesProvider = Stetho.defaultInspectorModulesProvider(context)
    }
}
