/*
 * Pairs a MembershipAndOffersModel with an OffersCardModel in one holder. Both start null and are
 * read and replaced separately through plain accessors. The class carries no serialization
 * annotations, so any JSON mapping follows the Java field names.
 */
package com.talrolio.fitternity.models.trails;

import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.OffersCardModel;

public class OfferBookingModel {


    private MembershipAndOffersModel membershipAndOffersModel;
    private OffersCardModel offersCardModel;

    public MembershipAndOffersModel getMembershipAndOffersModel() {
        return membershipAndOffersModel;
    }

    public void setMembershipAndOffersModel(MembershipAndOffersModel membershipAndOffersModel) {
        this.membershipAndOffersModel = membershipAndOffersModel;
    }

    public OffersCardModel getOffersCardModel() {
        return offersCardModel;
    }

    public void setOffersCardModel(OffersCardModel offersCardModel) {
        this.offersCardModel = offersCardModel;
    }

}
