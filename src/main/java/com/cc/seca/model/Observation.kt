/*
 * Pairs a category with a quantity, which defaults to -1, a description and picture strings.
 */
package com.cc.seca.model

class Observation(var categoryItem: CategoryItem, var quantity: Int = -1, var description: String = "", var pictures: MutableList<String> = mutableListOf()) {

}
