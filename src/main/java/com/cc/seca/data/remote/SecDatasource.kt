/*
 * Empty class with no members, annotated with the Singleton scope.
 */
package com.cc.seca.data.remote

import javax.inject.Singleton

@Singleton
class SecDatasource
