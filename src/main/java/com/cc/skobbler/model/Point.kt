/*
 * Parcelable geographic point stored as longitude then latitude.
 */
package com.cc.skobbler.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Point(val longitude: Double,val latitude: Double) : Parcelable{
}
