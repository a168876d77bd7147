/*
 * Mutable pair of an id and a name, both non-null strings.
 */
package com.app.peshkariki.Model

data class City(var id: String, var name: String)
