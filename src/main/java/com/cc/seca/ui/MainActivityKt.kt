/*
 * Shared request codes; MainActivity's permission callback matches the location and Iridium ones.
 */
@file:JvmName("MainActivityKt")

package com.cc.seca.ui

const val REQUEST_OBSERVATION_CAPTURE = 1

const val REQUEST_DIARY_CAPTURE = 2

const val REQUEST_LOCATION = 3

const val REQUEST_IRIDIUM_INIT = 4
