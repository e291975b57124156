package com.cc.seca.vo

/**
 * Outcome of a database job.
 */
enum class Status {
    SUCCESS,
    ERROR
}
