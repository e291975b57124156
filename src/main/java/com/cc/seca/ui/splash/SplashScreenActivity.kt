/*
 * Picks the first real screen from the stored login flag, starts it, and finishes itself so that
 * Back does not return here.
 */
package com.cc.seca.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cc.seca.ui.MainActivity
import com.cc.seca.ui.login.LoginActivity
import com.cc.sensamessaging.data.prefs.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The launcher: opens the main screen once logged in, else the login screen, then finishes.
 */
class SplashScreenActivity : AppCompatActivity() {

    private val uiJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatchers.Main posts the block to the main thread, so it runs after onCreate returns.
        uiScope.launch {
            if (UserPreferences().logged) {
                MainActivity.startActivity(this@SplashScreenActivity)
            } else {
                startActivity(Intent(this@SplashScreenActivity, LoginActivity::class.java))
            }
            finish()
        }
    }

    override fun onDestroy() {
        // A block that has not run yet is cancelled when the activity is destroyed, so no screen
        // is started from a dead activity.
        uiJob.cancel()
        super.onDestroy()
    }
}
