/*
 * Generic reply envelope: the payload of type T sits under response and an Error under error.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ResponseWrapper<T> : Serializable {

    @SerializedName("response")
    var data: T? = null
        /**
         * The setter is private, so other code only reads it while Gson fills it by reflection.
         */
        private set

    @SerializedName("error")
    var error: Error? = null
        private set
}
