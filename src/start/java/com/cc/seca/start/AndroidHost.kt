package com.cc.seca.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.Closeable
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity.IntentForResult

/**
 * Acts for Android under Robolectric where the app asks it to: builds and runs the activities the
 * app starts (handing a result back to the activity that asked for it), the services it starts
 * and stops, and grants the permissions it requests, as a user tapping "Allow" would.
 */
class AndroidHost(private val app: Application = RuntimeEnvironment.getApplication()) : Closeable {
    private class Running(val controller: ActivityController<out Activity>, val caller: Activity?, val start: IntentForResult) {
        var stopped = false
    }

    /** The activities' stack, the top last. */
    private val stack = mutableListOf<Running>()
    private val answered = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    private var startId = 0

    /** The running services by class name. */
    val services = mutableMapOf<String, ServiceController<out Service>>()

    /** The activity on top, or null once every activity has finished. */
    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** Starts the app from its launcher, as the home screen does, and follows it; returns the top activity. */
    fun launch(): Activity? {
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return follow()
    }

    /**
     * Runs the main looper and does what the app asks meanwhile, until it has been quiet for
     * [quiet] (its background threads post their results to the main looper); returns the top
     * activity.
     */
    fun follow(quiet: Duration = Duration.ofMillis(250)): Activity? {
        val looper = shadowOf(Looper.getMainLooper())
        var lastWork = System.nanoTime()
        val end = lastWork + Duration.ofSeconds(10).toNanos()
        while (System.nanoTime() < end) {
            looper.idle()
            if (startActivity() or endActivities() or startOrStopService() or grantPermissions() or !looper.isIdle) {
                lastWork = System.nanoTime()
            } else if (System.nanoTime() - lastWork > quiet.toNanos()) {
                break
            } else {
                Thread.sleep(10)
            }
        }
        return top
    }

    private fun startActivity(): Boolean {
        val start = shadowOf(app).nextStartedActivityForResult ?: return false
        val name = start.intent.component?.className ?: return true // not one of the app's
        val caller = stack.lastOrNull()?.takeUnless { it.controller.get().isFinishing }
        caller?.controller?.pause()
        stack += Running(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), start.intent).setup(), caller?.controller?.get(), start)
        caller?.run { controller.stop(); stopped = true }
        return true
    }

    private fun endActivities(): Boolean {
        val ended = stack.filter { it.controller.get().isFinishing }
        for (running in ended) {
            val activity = running.controller.get()
            val wasTop = running === stack.last()
            if (!running.stopped) running.controller.pause().stop()
            running.controller.destroy()
            stack.remove(running)
            if (running.start.requestCode >= 0) {
                running.caller?.let { shadowOf(it).receiveResult(running.start.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
            }
            stack.lastOrNull()?.takeIf { wasTop && it.stopped }?.run { controller.restart().resume(); stopped = false }
        }
        return ended.isNotEmpty()
    }

    /** Stops first: a service that is stopped and started again (a restart) then runs anew. */
    private fun startOrStopService(): Boolean {
        shadowOf(app).nextStoppedService?.let { stopped ->
            services.remove(stopped.component!!.className)?.destroy()
            return true
        }
        val intent = shadowOf(app).nextStartedService ?: return false
        val name = intent.component!!.className
        val service = services.getOrPut(name) {
            Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create()
        }
        service.withIntent(intent).startCommand(0, ++startId)
        return true
    }

    private fun grantPermissions(): Boolean {
        val asking = stack.map { it.controller.get() }.mapNotNull { activity ->
            shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) }?.let { activity to it }
        }
        for ((activity, request) in asking) {
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PERMISSION_GRANTED })
        }
        return asking.isNotEmpty()
    }

    /**
     * Draws the top activity's window frame by frame for [time], as the display does, so that
     * animations (a drawer sliding shut) run their course; then follows. Returns the top activity.
     */
    fun frames(time: Duration = Duration.ofSeconds(1)): Activity? {
        val canvas = top?.let { Canvas(draw(it)) }
        repeat((time.toMillis() / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            top?.window?.decorView?.draw(canvas)
        }
        return follow()
    }

    /** Writes a PNG of what the top activity shows (its window's decor view). */
    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        file.outputStream().use { draw(top!!).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun draw(activity: Activity): Bitmap {
        val view = activity.window.decorView
        return Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }

    /** Ends what is still running: the activities, top first, then the services. */
    override fun close() {
        stack.reversed().forEach { running ->
            if (!running.stopped) running.controller.pause().stop()
            running.controller.destroy()
        }
        stack.clear()
        services.values.forEach { it.destroy() }
        services.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
