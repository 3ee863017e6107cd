package com.talrolio.fitternity.activities;

import android.os.Bundle;

import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.ModelToBook;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.utils.Utilities;

/**
 * Opened for a trial, session or membership booked from a slot: the same host as
 * BookingActivity. A membership from the membership screen ("memberShipFlag" with
 * "memberShipObject" and its joining date as "dateValue", no "TO_BOOK") is booked as the vendor
 * page's Buy books one: a "TO_BOOK" for its rate card, which opens the booking summary.
 */
public class OnlineBookingConfirmationActivity extends BookingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("TO_BOOK") && getIntent().getBooleanExtra("memberShipFlag", false)) {
            MembershipBookingObject membership = getIntent().getParcelableExtra("memberShipObject");
            MembershipAndOffersModel offer = membership.getMembershipAndOffersModel();
            ModelToBook toBook = new ModelToBook(this);
            toBook.setFinderId(Integer.valueOf(membership.getVendorId()));
            toBook.setFinderName(membership.getVendorName());
            toBook.setFinderAddress(membership.getVendorAddress());
            toBook.setServiceId(offer.getId());
            toBook.setServiceName(offer.getName());
            // A card from the list of all memberships names its rate card; a service's row on the
            // vendor page is its first one.
            toBook.setRateCardId(membership.getRateCard_id() != 0 ? membership.getRateCard_id() : offer.getRatecards().get(0).getId());
            // What the row shows: the special price where there is one, else the price.
            toBook.setAmount(Integer.parseInt(Utilities.getFee(offer).trim()));
            toBook.setMembershipFlag(true);
            toBook.setType("memberships");
            toBook.setServiceDuration(Utilities.getServiceDurationString(this, offer));
            toBook.setWithpg(offer.isDirectPaymentEnable());
            toBook.setSuccessType(offer.isDirectPaymentEnable() ? "membershipwithpg" : "manualmembership");
            toBook.setPreferredStartingDate(getIntent().getStringExtra("dateValue"));
            getIntent().putExtra("TO_BOOK", toBook);
        }
        super.onCreate(savedInstanceState);
    }
}
