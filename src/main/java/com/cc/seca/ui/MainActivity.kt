/*
 * Hosts the app's main screen: a toolbar, a navigation drawer, a message-sync button and a
 * satellite status icon. onCreate builds the toolbar and drawer toggle, then wires the drawer.
 * Tapping a drawer item stores its id in NavigationHelper.menuSelected and closes the drawer, and
 * the close callback does the navigation. Observers on the view model and on both connection
 * sources drive the sync button state and the icon tint. Iridium setup runs only after the
 * contacts permission check passes, and the permission result callback retries it once
 * READ_CONTACTS is granted.
 */
package com.cc.seca.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_CONTACTS
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.cc.iridium_connect.IridiumConnect
import com.cc.iridium_connect.IridiumConnectionState
import com.cc.iridium_connect.IridiumEventManager
import com.cc.rockstar.RockstarConnectionState
import com.cc.seca.R
import com.cc.seca.getInjector
import com.cc.seca.service.RockstarService
import com.cc.seca.service.SipService
import com.cc.seca.ui.sos.list.ReceivedSosFragment
import com.cc.seca.util.NavigationHelper
import com.cc.seca.util.PermissionUtils
import com.cc.sensa_shared_ui.customview.LoadingButton
import com.cc.sensa_shared_ui.customview.NavigationMenuItem
import com.cc.sensamessaging.data.prefs.UserPreferences
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    /**
     * Parent of every coroutine started from uiScope, so cancelling it in onDestroy also stops any
     * pending drawer user-info load.
     */
    private val uiJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    /**
     * Stays null until initIridiumConnect passes its permission check, and each successful call
     * replaces it with a new instance.
     */
    var iridiumConnect: IridiumConnect? = null

    private lateinit var mainActivityViewModel: MainActivityViewModel

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    /**
     * Resolved from the injector on first access, which happens in initRockstarObserver during
     * onCreate.
     */
    private val rockstarConnect: RockstarService by lazy {
        getInjector().rockstarService()
    }

    companion object {
        /**
         * Plain explicit intent with no extras or flags.
         */
        fun startActivity(activity: AppCompatActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // ViewModelProviders.of(this) returns the same view model across configuration changes, so
        // the sync state survives recreation.
        mainActivityViewModel = ViewModelProviders
            .of(this)
            .get(MainActivityViewModel::class.java)

        /**Toolbar Configuration**/
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false) //hide empty section title

        // Create toggle for sliding menu
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // Registering the toggle makes the hamburger icon follow the drawer; initNavigationDrawer
        // adds a second, separate listener.
        drawerLayout.addDrawerListener(actionBarDrawerToggle)

        // Calls super directly, so this class's onBackPressed override is skipped: no drawer check
        // and no finish at the last back stack entry.
        ivNavBack.setOnClickListener { super.onBackPressed() }

        btSyncMessage.setOnClickListener { mainActivityViewModel.synchroniseMessage() }

        // Run after the listener is added so the indicator matches the drawer's current open or
        // closed state.
        actionBarDrawerToggle.syncState()

        /**Navigation Drawer**/
        initNavigationDrawer()

        /**MessageSync**/
        observeMessageSync()

        /**Satellite Connect**/
        initRockstarObserver()
        // The Rockstar and Iridium observers both tint the same icon, so whichever state was
        // emitted last decides the colour.
        initIridiumObserver()
        initIridiumConnect()

        // Only on first creation; after recreation the fragment manager restores fragments itself,
        // and replacing again would also rerun the launch sync.
        if (savedInstanceState == null) {
            Timber.d("savedInstanceState null")
            NavigationHelper.replaceFragment(ReceivedSosFragment.newInstance(), this)

            //synchronise message when application launch
            mainActivityViewModel.synchroniseMessage()
        } else {
            Timber.d("savedInstanceState not null")
        }

    }

    private fun initNavigationDrawer() {
        /**Signed-in user information**/
        uiScope.launch {
            // Runs in uiScope on the main thread, so the text views can be set directly inside the
            // coroutine.
            val userPreference = UserPreferences()

            tvTravellerName.text = userPreference.getFullName()
            tvTravellerEmail.text = userPreference.email
        }


        /**Menu navigation**/
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // Navigation waits until the drawer has fully closed and uses the last stored id, so
            // any close (swipe or back press) navigates again to that selection.
            override fun onDrawerClosed(drawerView: View) {
                NavigationHelper.handleNavigation(this@MainActivity,
                    NavigationHelper.menuSelected
                )
            }

            override fun onDrawerOpened(drawerView: View) {
            }
        })

        //iterate through menu items and attach OnClickListener
        for (i in 0 until drawerMenu.childCount) {

            val view = drawerMenu.getChildAt(i)

            if (view is NavigationMenuItem) {

                view.setOnClickListener {
                    //close drawer
                    drawerLayout.closeDrawers()

                    //set selected menu
                    NavigationHelper.menuSelected = view.id
                }
            }
        }

    }

    /**
     * An open drawer is closed first. Otherwise the back stack is popped only while more than one
     * entry remains, and at one or zero entries the activity finishes instead of showing an empty
     * container.
     */
    override fun onBackPressed() {

        //close drawer
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            if (supportFragmentManager.backStackEntryCount > 1) {
                //go back to previous menu on the navigation drawer
                super.onBackPressed()
            } else {
                finish()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request codes other than these two are ignored.
        when (requestCode) {
            REQUEST_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (ContextCompat.checkSelfPermission(this,
                            ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        Timber.d("no permission granted")

                        Toast.makeText(this, getString(R.string.error_permission),
                            Toast.LENGTH_LONG).show()
                    }
                }
            }

            // A grant leads to a recheck of READ_CONTACTS and then a retry of initIridiumConnect;
            // a denial in grantResults produces no message.
            REQUEST_IRIDIUM_INIT -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (ContextCompat.checkSelfPermission(this,
                            READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                        Timber.d("no permission granted")

                        Toast.makeText(this, getString(R.string.error_permission),
                            Toast.LENGTH_LONG).show()
                    } else {
                        initIridiumConnect()
                    }
                }
            }
        }
    }

    //region MESSAGE SYNC
    private fun observeMessageSync() {
        // true shows the loading state; every false value stops it and shows the toast.
        mainActivityViewModel.messageSynchronizing.observe(this, Observer { synchronizing ->
            if (synchronizing) {
                btSyncMessage.setState(LoadingButton.LoadingButtonState.LOADING)
            } else {
                btSyncMessage.setState(LoadingButton.LoadingButtonState.STOPPED)
                Toast.makeText(this, "Sync finished", Toast.LENGTH_SHORT).show()
            }
        })
    }
    //endregion

    fun showBackButtonInToolbar(show: Boolean) {

        // The hidden views use INVISIBLE rather than GONE, so they keep their layout space. This
        // needs actionBarDrawerToggle, so it must not be called before onCreate has run.
        if (show) {
            ivNavBack.visibility = View.VISIBLE
            tvToolbarTitle.visibility = View.VISIBLE

            //disable drawer hamburger menu when showing back button
            actionBarDrawerToggle.isDrawerIndicatorEnabled = false
        } else {
            ivNavBack.visibility = View.INVISIBLE
            tvToolbarTitle.visibility = View.INVISIBLE

            //reenable drawer hamburger menu
            actionBarDrawerToggle.isDrawerIndicatorEnabled = true
        }
    }

    /**
     * The default empty string clears the title.
     */
    fun setToolbarTitle(title: String = "") {
        tvToolbarTitle.text = title
    }

    /**
     * Resource-id overload; the String overload below sets literal text.
     */
    fun setSubMenuTitle(@StringRes title: Int) {
        tvSubMenuTitle.setText(title)
    }

    fun setSubMenuTitle(title: String) {
        tvSubMenuTitle.text = title
    }

    override fun onDestroy() {
        // Cancels the UI coroutines before the activity is torn down.
        uiJob.cancel()
        super.onDestroy()
    }

    /**
     * Tint mapping: DISCONNECTED is red, CONNECTING is orange and CONNECTED is white; null values
     * leave the icon unchanged.
     */
    private fun initRockstarObserver() {
        rockstarConnect.connected.observe(this, Observer {

            it?.let {
                when (it) {
                    RockstarConnectionState.DISCONNECTED -> {
                        ivSatConnect.setColorFilter(Color.RED)
                    }
                    RockstarConnectionState.CONNECTING -> {
                        ivSatConnect.setColorFilter(Color.parseColor("#FFA500"))
                    }
                    RockstarConnectionState.CONNECTED -> {
                        ivSatConnect.setColorFilter(Color.WHITE)
                    }
                }
            }

        })
    }

    /**
     * Same tint mapping as the Rockstar observer, fed from IridiumEventManager's shared connection
     * state.
     */
    private fun initIridiumObserver() {
        IridiumEventManager.connected.observe(this, Observer {

            it?.let {
                when (it) {
                    IridiumConnectionState.DISCONNECTED -> {
                        ivSatConnect.setColorFilter(Color.RED)
                    }
                    IridiumConnectionState.CONNECTING -> {
                        ivSatConnect.setColorFilter(Color.parseColor("#FFA500"))
                    }
                    IridiumConnectionState.CONNECTED -> {
                        ivSatConnect.setColorFilter(Color.WHITE)
                    }
                }
            }

        })
    }

    /**
     * Public so it can be retried from outside; the REQUEST_IRIDIUM_INIT code passed here is what
     * onRequestPermissionsResult matches.
     */
    fun initIridiumConnect() {
        if (PermissionUtils.isReadWriteContactGranted(this, REQUEST_IRIDIUM_INIT)) {
            iridiumConnect = IridiumConnect(this)
            iridiumConnect?.initializeSip(SipService::class.java)
        }
    }
}
