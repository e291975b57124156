/*
 * Holds the value behind a Fragment property delegate and drops it on ON_DESTROY, through an
 * observer added at construction, so the fragment stops referencing it.
 */
package com.cc.seca.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference when the Fragment
 * is destroyed.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) :
    ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    /**
     * The observer is registered on the fragment's own lifecycle, not its view lifecycle.
     */
    init {
        fragment.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    _value = null
                }
            }
        )
    }

    /**
     * Throws IllegalStateException if read before any set or after destroy has cleared it.
     */
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T = _value
        ?: error("should never call auto-cleared-value get when it might not be available")

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        _value = value
    }
}
