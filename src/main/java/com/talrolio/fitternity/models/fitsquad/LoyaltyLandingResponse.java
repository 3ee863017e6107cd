/*
 * Holds a pre_register section and a post_register section, each parsed by Gson into its own type.
 * A section whose key is missing stays null, so callers must check which one arrived. The class
 * does not implement Parcelable.
 */
package com.talrolio.fitternity.models.fitsquad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrolio.fitternity.models.fitsquad.postregister.PostRegister;
import com.talrolio.fitternity.models.fitsquad.preregister.PreRegister;

public class LoyaltyLandingResponse {

    @SerializedName("pre_register")
    @Expose
    private PreRegister preRegister;
    @SerializedName("post_register")
    @Expose
    private PostRegister postRegister;

    public PreRegister getPreRegister() {
        return preRegister;
    }

    public void setPreRegister(PreRegister preRegister) {
        this.preRegister = preRegister;
    }

    public PostRegister getPostRegister() {
        return postRegister;
    }

    public void setPostRegister(PostRegister postRegister) {
        this.postRegister = postRegister;
    }
}
