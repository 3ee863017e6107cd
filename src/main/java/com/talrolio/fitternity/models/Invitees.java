package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of an invite request: the friends to invite, and the booking (by id and type) they are
 * invited to.
 */
public class Invitees {

    @SerializedName("invitees")
    @Expose
    private List<InviteData> invitees;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;

    public Invitees(List<InviteData> invitees, Integer id, String type) {
        this.invitees = invitees;
        this.id = id;
        this.type = type;
    }

    public List<InviteData> getInvitees() {
        return invitees;
    }
}
