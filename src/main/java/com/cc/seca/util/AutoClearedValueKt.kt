/*
 * Creates an AutoClearedValue bound to the receiving fragment, for use with by.
 */
@file:JvmName("AutoClearedValueKt")

package com.cc.seca.util

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
