package com.talrolio.fitternity.utils.contactpicker;

/**
 * A contact picked from the phone book: its name, the label and number of the chosen phone, and
 * the uri of its photo as text.
 */
public class Contact {

    public String name;
    public String label;
    public String phone;
    public String profilePic;
}
