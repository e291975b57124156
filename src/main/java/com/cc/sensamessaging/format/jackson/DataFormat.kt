package com.cc.sensamessaging.format.jackson

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Definition du champ dta du format sens@gora
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class DataFormat {
    /**
     * Keys missing from dta keep these defaults, and unknown keys are ignored.
     */
    @JsonProperty("ack")
    var ack = 0 // 1 : Donner un acquittement automatique

    @JsonProperty("clo")
    var clo = 0 // 1 : Cloner le message en réception

    @JsonProperty("properties")
    var properties: PropertyFormat? = null

    @JsonProperty("rad")
    var rad = 0.0

    @JsonProperty("ref")
    var ref: Long = 0 // reference du message relie

    @JsonProperty("sat")
    var sat: Int = 0 // 1 : recu par sat

    /**
     * These two keys are upper case on the wire, unlike the others.
     */
    @JsonProperty("SSID")
    var ssid: String = ""

    @JsonProperty("IMEI")
    var imei : String = ""

    @JsonProperty("tra")
    var tra : String = ""
}
