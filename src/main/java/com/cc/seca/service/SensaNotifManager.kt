/*
 * Posts system notifications that open the splash screen when tapped. The three-argument override
 * builds an intent for the splash screen and passes it to the intent overload. That overload wraps
 * the intent in a one-shot, immutable PendingIntent, builds the notification, registers the
 * channel on Oreo and later, and posts it. The application context is fetched from the injector on
 * first use.
 */
package com.cc.seca.service

import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cc.seca.R
import com.cc.seca.getInjector
import com.cc.seca.ui.splash.SplashScreenActivity
import com.cc.sensamessaging.notification.NotificationManager

object SensaNotifManager : NotificationManager() {

    /**
     * Used as the PendingIntent request code for every notification, not as the notification id.
     */
    const val SENSA_NOTIFICATION: Int = 99
    val context: Application by lazy {
        getInjector().applicationContext()
    }

    /**
     * The type becomes the notification id, so a new notification of the same type replaces the
     * one already shown.
     */
    override fun createNotification(type: Int, title: String, message: String) {
        val intent = Intent(context, SplashScreenActivity::class.java).apply {
            // NEW_TASK is needed because the activity is started from the application context.
            // CLEAR_TOP closes any activities above an existing splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        createNotification(intent, type, title, message)
    }

    fun createNotification(intent: Intent, notificationId: Int, title: String, message: String) {
        val pendingIntent = PendingIntent.getActivity(context, SENSA_NOTIFICATION, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.logo_sensa)
            .setVibrate(longArrayOf(300, 300, 300, 300, 300))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Sensa notifications",
                android.app.NotificationManager.IMPORTANCE_DEFAULT
            )

            // Creating a channel whose id already exists keeps the settings the user chose, so
            // this runs safely on every call.
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
