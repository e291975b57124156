// Stand-in for Fabric (io.fabric.sdk.android), the start of a crash-report service; not served.
// Plain: it takes the kits it is given and sends nothing anywhere.
package io.fabric.sdk.android

import android.content.Context

/** A service that Fabric starts. */
abstract class Kit

class Fabric private constructor() {
    companion object {
        @JvmStatic
        fun with(context: Context, vararg kits: Kit): Fabric = Fabric()
    }
}
