package com.cc.seca.util

/**
 * Thrown when a form field is not valid.
 */
class ValidatorException(message: String) : Exception(message)
