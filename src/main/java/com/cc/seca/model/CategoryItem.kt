/*
 * Mutable category entry holding a drawable id, image path, title and observation keys, all with
 * defaults.
 */
package com.cc.seca.model

class CategoryItem(var drawable: Int = 0,
                   var imagePath: String = "",
                   var title: String = "",
                   var observationCategory: Int = 0,
                   var observationRef: String = "") {
}
