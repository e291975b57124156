// Stand-in for Crashlytics (com.crashlytics.android), a crash-report service; not served.
// Plain: it reports nothing.
package com.crashlytics.android

import io.fabric.sdk.android.Kit

class Crashlytics : Kit()
