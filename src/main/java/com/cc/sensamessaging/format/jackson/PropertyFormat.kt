/*
 * Jackson-mapped property record: geometry and type_id are read, other JSON fields are ignored,
 * and absent ones stay null and 0.
 */
package com.cc.sensamessaging.format.jackson

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PropertyFormat {

    @JsonProperty("geometry")
    var geometry: GeoFormatPoint? = null

    @JsonProperty("type_id")
    var typeId: Long = 0
}
