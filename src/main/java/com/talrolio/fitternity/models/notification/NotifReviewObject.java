/*
 * Extends NotifObject with a vendor id and slug, reachable both as public fields and through
 * accessors; the inherited parcel methods write neither.
 */
package com.talrolio.fitternity.models.notification;

public class NotifReviewObject extends NotifObject {

    public String vendor_id;
    public String getVendor_id() {
        return vendor_id;
    }
    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }
    public String getVendor_slug() {
        return vendor_slug;
    }
    public void setVendor_slug(String vendor_slug) {
        this.vendor_slug = vendor_slug;
    }
    public String vendor_slug;

}
