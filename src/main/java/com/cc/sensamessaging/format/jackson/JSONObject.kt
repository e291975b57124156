package com.cc.sensamessaging.format.jackson

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Simplification de la serialisation json avec jackson
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
open class JSONObject : JSONEntity {

    /**
     * Holds every key not bound to a declared field. Jackson writes these keys flat at the top
     * level of the object.
     */
    @JsonIgnore
    private val properties: MutableMap<String, Any> = HashMap()

    /**
     * Returns the live map, not a copy.
     */
    @JsonAnyGetter
    fun all(): Map<String, Any> {
        return properties
    }

    /**
     * A key whose value is null is skipped, as if it were absent.
     */
    @JsonAnySetter
    fun putProperty(name: String, value: Any?) {
        if (value != null) this.properties[name] = value
    }

    @JsonIgnore
    fun getProperty(key: String): Any? {
        // Gives null for a missing key. Stored values are never null, because putProperty skips
        // null values.
        return if (properties.containsKey(key)) properties[key] else null
    }
}
