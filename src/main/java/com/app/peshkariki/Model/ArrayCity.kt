/*
 * Mutable holder for a list of City objects, empty by default.
 */
package com.app.peshkariki.Model

import java.util.ArrayList

data class ArrayCity(
    var city: ArrayList<City> = arrayListOf()
)
