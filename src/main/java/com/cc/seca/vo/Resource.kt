package com.cc.seca.vo

/**
 * A job's status with its result; data is null on ERROR.
 */
data class Resource<out T>(val status: Status, val data: T?)
