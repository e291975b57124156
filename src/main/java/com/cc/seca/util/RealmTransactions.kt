package com.cc.seca.util

import com.cc.seca.vo.Resource
import com.cc.seca.vo.Status
import io.realm.Realm
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs block in an async write transaction and suspends until it ends: true when it committed.
 */
suspend fun Realm.executeSuspendTransaction(block: (Realm) -> Any?): Boolean =
    executeSuspendTransactionWith(block).status == Status.SUCCESS

/**
 * Runs block in an async write transaction and suspends until it ends, with block's result on
 * SUCCESS and no data on ERROR.
 */
suspend fun <T> Realm.executeSuspendTransactionWith(block: (Realm) -> T): Resource<T> =
    suspendCancellableCoroutine { continuation ->
        var result: T? = null
        executeTransactionAsync(
            { result = block(it) },
            { continuation.resume(Resource(Status.SUCCESS, result)) },
            { continuation.resume(Resource(Status.ERROR, null)) }
        )
    }
