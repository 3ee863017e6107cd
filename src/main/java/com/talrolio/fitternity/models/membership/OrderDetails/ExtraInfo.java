/*
 * Holds Gson-decoded order extras: a contact name and number plus what-to-carry and what-to-expect
 * texts. It declares no constructor, so Java supplies the no-argument one that Gson can use, and
 * it implements neither Parcelable nor Serializable.
 */
package com.talrolio.fitternity.models.membership.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraInfo {

    /**
     * Each field is mapped from its snake_case JSON key and stays null when that key is absent
     * from the payload.
     */
    @SerializedName("contact_name")
    @Expose
    private String contactName;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("what_to_carry")
    @Expose
    private String whatToCarry;
    @SerializedName("what_to_expect")
    @Expose
    private String whatToExpect;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getWhatToCarry() {
        return whatToCarry;
    }

    public void setWhatToCarry(String whatToCarry) {
        this.whatToCarry = whatToCarry;
    }

    public String getWhatToExpect() {
        return whatToExpect;
    }

    public void setWhatToExpect(String whatToExpect) {
        this.whatToExpect = whatToExpect;
    }
}
