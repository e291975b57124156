/*
 * Keeps the bottom navigation bar, the side drawer and the fragment container in step, using one
 * shared selected id. handleBottomNavigation checks the starting item and installs a tap listener
 * that sends each later tap to handleNavigation. handleNavigation maps menu ids to fragments and
 * shows them through replaceFragment. Both paths store the id in menuSelected before
 * updateDrawerItemSelection runs, because that method highlights the drawer child whose view id
 * matches it.
 */
package com.cc.seca.util

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.cc.seca.R
import com.cc.seca.ui.alert.list.AlertListFragment
import com.cc.seca.ui.observation.list.ConversationsObservationFragment
import com.cc.seca.ui.satconnect.iridium.IridiumConnectFragment
import com.cc.seca.ui.satconnect.rockstar.RockstarConnectFragment
import com.cc.seca.ui.sos.list.InformSosFragment
import com.cc.seca.ui.sos.list.ReceivedSosFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import timber.log.Timber

class NavigationHelper {
    companion object {
        /**
         * Lives in the companion, so every caller shares it; the drawer highlight is chosen by
         * comparing drawer child view ids against this value.
         */
        var menuSelected = R.id.action_sos
        fun handleBottomNavigation(
            bottomNavigationView: BottomNavigationView,
            activity: FragmentActivity,
            itemId:Int
        ) {
            menuSelected = itemId
            removeSelectedItemPadding(bottomNavigationView)
            // itemId must belong to this menu, since the result is used without a null check.
            val menuItem = bottomNavigationView.menu.findItem(itemId)
            menuItem.isChecked = true

            // Returning true lets the tapped item show as selected.
            bottomNavigationView.setOnNavigationItemSelectedListener { selectedItem ->
                handleNavigation(activity, selectedItem.itemId)
                true
            }
            updateDrawerItemSelection(activity)
        }

        fun replaceFragment(newFragment: Fragment, activity: FragmentActivity) {
            // The simple class name serves as both the transaction tag and the back stack entry
            // name, so all instances of one fragment class share a tag.
            val fragmentTag = newFragment.javaClass.simpleName
            val currentFragment = getCurrentFragment(activity)

            // Showing the class that is already visible does nothing, so tapping the current tab
            // neither stacks a duplicate nor pops anything.
            if (currentFragment != null && currentFragment.javaClass.simpleName == fragmentTag) {
                return
            }

            // With flags 0 this pops entries above the newest entry with this name and leaves that
            // entry on top. For example, with stack A, B, C, asking for B pops C and shows B again
            // with no new transaction.
            val isFragmentPopped: Boolean = activity.supportFragmentManager.popBackStackImmediate(fragmentTag, 0)
            Timber.d("Fragment stack count : ${activity.supportFragmentManager.backStackEntryCount}")
            if (isFragmentPopped) {
                Timber.d("Fragment popped")
            } else {
                Timber.d("No Fragment popped")
                // commitAllowingStateLoss still commits after the activity has saved its state,
                // but this transaction can be lost if that state is later restored.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, newFragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commitAllowingStateLoss()
            }
        }

        fun addFragment(newFragment: Fragment, activity: FragmentActivity) {
            val fragmentTag = newFragment.javaClass.simpleName
            val currentFragment = getCurrentFragment(activity)

            if (currentFragment != null && currentFragment.javaClass.simpleName == fragmentTag) {
                return
            }
            // Unlike replace, add leaves the previous fragment in the container underneath, and it
            // never reuses a stacked entry.
            activity.supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, newFragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss()
        }

        private fun getCurrentFragment(activity: FragmentActivity): Fragment? {
            return activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        }

        fun handleNavigation(activity: FragmentActivity, selectedViewId: Int) {
            menuSelected = selectedViewId
            // An id not listed here changes no fragment, but menuSelected and the drawer highlight
            // are still updated.
            when (selectedViewId) {
                R.id.action_sos -> replaceFragment(ReceivedSosFragment.newInstance(), activity)
                R.id.action_alert -> replaceFragment(AlertListFragment.newInstance(), activity)
                R.id.action_observation -> replaceFragment(
                    ConversationsObservationFragment.newInstance(),
                    activity
                )
                R.id.action_iridium -> replaceFragment(
                    IridiumConnectFragment.newInstance(),
                    activity
                )
                R.id.action_inform -> replaceFragment(InformSosFragment.newInstance(), activity)
                R.id.action_rockstar -> replaceFragment(RockstarConnectFragment.newInstance(), activity)
            }
            updateDrawerItemSelection(activity)
        }

        private fun updateDrawerItemSelection(activity: FragmentActivity) {
            // The activity must have a LinearLayout with id drawerMenu; only its direct children
            // are checked.
            val drawerLinearLayout: LinearLayout = activity.findViewById(R.id.drawerMenu)
            for (i in 0 until drawerLinearLayout.childCount) {
                val childView = drawerLinearLayout.getChildAt(i)
                if (childView.id == menuSelected) {
                    childView.isSelected = true
                } else if (childView.isSelected) {
                    childView.isSelected = false
                }
            }
        }

        private fun removeSelectedItemPadding(bottomNavigationView: BottomNavigationView) {
            // The casts expect the first child to be the menu view and each of its children to be
            // an item view; any other layout throws ClassCastException.
            val bottomNavigationMenuView =
                bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            for (i in 0 until bottomNavigationMenuView.childCount) {
                val view: View = bottomNavigationMenuView.getChildAt(i)
                val itemView = view as BottomNavigationItemView
                val labelView: View? = itemView.findViewById(R.id.largeLabel)
                // The is check also skips items where findViewById returned null.
                if (labelView is TextView) { // Label of the selected item
                    // Remove the padding
                    labelView.setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
