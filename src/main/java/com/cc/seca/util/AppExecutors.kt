/*
 * Shares one single-thread executor, so disk tasks run serially in submission order.
 */
package com.cc.seca.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AppExecutors {

    private val diskIO: Executor = Executors.newSingleThreadExecutor()

    fun diskIO() = diskIO
}
