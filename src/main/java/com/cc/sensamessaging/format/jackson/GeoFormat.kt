package com.cc.sensamessaging.format.jackson

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Definition du champ geo du format sens@gora
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class GeoFormat {
    /**
     * Only the type is read here, so a geo field of any shape can be decoded into this class.
     */
    var type: String = ""
}
