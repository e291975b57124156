/*
 * Parcelable polygon made of an ordered list of Point vertices.
 */
package com.cc.skobbler.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class Polygon(val points: List<Point>) : Parcelable{
}
