/*
 * Declares the Gson response naming which login methods (facebook, google, email) are enabled.
 * Every flag defaults to true, so when a key is absent it is enabled.
 */
package com.talrolio.fitternity.models.main

import com.google.gson.annotations.SerializedName

data class LoginOptionsResponse(@SerializedName("facebook")
                                 val facebook: Boolean = true,
                                 @SerializedName("google")
                                 val google: Boolean = true,
                                 @SerializedName("email")
                                 val email: Boolean = true) {
}
