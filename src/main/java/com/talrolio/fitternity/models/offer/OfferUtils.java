/*
 * Turns one FeatureService into a membership booking request. objectConstruction converts the
 * service's ratecards one at a time until it reaches one to use, stamps it with service and vendor
 * ids, and wraps it with its prices, duration, validity, the service location and trial schedules
 * in a MembershipAndOffersModel. That model goes to callApi, which adds the category and vendor
 * details to a MembershipBookingObject and passes it to Utilities.callMembershipActivity. With no
 * ratecards, a short toast of the API failure message is shown instead and nothing is passed on.
 */
package com.talrolio.fitternity.models.offer;

import android.content.Context;
import android.widget.Toast;

import com.talrolio.fitternity.R;
import com.talrolio.fitternity.models.MembershipAndOffersModel;
import com.talrolio.fitternity.models.VendorDetailOutputModelNew;
import com.talrolio.fitternity.models.booking.MembershipBookingObject;
import com.talrolio.fitternity.models.rest.FeatureService;
import com.talrolio.fitternity.models.rest.Ratecard;
import com.talrolio.fitternity.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class OfferUtils {
	private static OfferUtils offerUtils;
	
	/**
	 * Creates the instance on the first call and returns that same one afterwards; it holds no
	 * fields, so each call works only from its arguments.
	 */
	public static OfferUtils getInstance(){
		if(offerUtils == null)
			offerUtils = new OfferUtils();
		
		return offerUtils;
	}

	/**
	 * Needs a non-null ratecard list, and service.getLocation() must be non-null whenever a
	 * ratecard is chosen, since its id is read without a check.
	 */
	public void objectConstruction(Context context, FeatureService service ) {

		MembershipAndOffersModel membershipAndOffersModel = null; 

		List<com.talrolio.fitternity.models.rest.ServiceRatecard> serviceRatecards = service.getServiceRatecards();

		VendorDetailOutputModelNew.Finder finder = service.getFinder();

		String vendorId = null;

		String categoryId = null;
		
		Ratecard ratecardT = null;
		
		// ratecardT ends as the first ratecard whose price is at least 0; if none is, it holds the
		// last one converted, and it stays null only for an empty list. Example: prices -1, 500,
		// 800 stop on 500; prices -1, -2 end on -2.
		for (com.talrolio.fitternity.models.rest.ServiceRatecard serviceRatecard : serviceRatecards) {

			if (finder != null) {
				vendorId =  String.valueOf(finder.getId());
			}

			if (service.getCategory() != null) {

				categoryId =   String.valueOf(service.getCategory().getId());
			}	

			// The price text is later read by Integer.parseInt, which throws NumberFormatException
			// for anything that isn't a whole number, such as "500.0".
			String price = String.valueOf(serviceRatecard.getPrice());

			String special_price = String.valueOf(serviceRatecard.getSpecialPrice());

			// Conversion and stamping happen before the price test, so whichever ratecard the loop
			// ends on already carries the service and vendor ids.
			ratecardT = serviceRatecard.conversion();
			
			String serviceName = service.getName();
			
			int serviceId = service.getId();
			
			ratecardT.setServiceName(serviceName);

			ratecardT.setServiceId(serviceId);

			if (finder != null) {
				ratecardT.setVendorId(vendorId);
			}

			// Stop at the first ratecard with a valid (non-negative) price
			if (Integer.parseInt(price) >= 0   ) {

				break;
			}			
		}
		
		List<Ratecard> ratecards = new ArrayList<>();
		
		Boolean isDirectPayOnline = false;
		
		if(ratecardT != null){		
			
			// The service name set in the loop is cleared before the ratecard goes into the list;
			// the model takes the name separately from service.getName().
			ratecardT.setServiceName(null);
			
			ratecards.add(ratecardT);
			
			// Only the exact string "1" turns on direct online payment; a null flag throws here.
			if(ratecardT.getDirectPaymentEnable().equals("1")){
				isDirectPayOnline = true;
			} 

		}
		
		List<VendorDetailOutputModelNew.Trialschedule> trialschedules = service.getTrialschedules();

		
		if (ratecardT != null) {

			// The two "0" arguments and the four nulls are fixed values; duration, validity and
			// both prices come from the chosen ratecard, and ratecards holds just that one entry.
			membershipAndOffersModel = new MembershipAndOffersModel(service.getId(),service.getName(),"0","0",ratecards, ratecardT.getDuration(),ratecardT.getDuration_type(),ratecardT.getValidity(),ratecardT.getValidity_type(),ratecardT.getPrice(),ratecardT.getSpecialPrice(),null,null,null,null,isDirectPayOnline,service.getLocation().getId(),trialschedules);

			callApi(context,finder, membershipAndOffersModel,categoryId);
		} else {

			Toast.makeText(
					context,
					context.getResources().getString(
							R.string.api_fail_error_message),
					Toast.LENGTH_SHORT).show();

		}
		
	}

	/**
	 * finder may be null, in which case no vendor details are set. The vendor address is set only
	 * when the finder has a contact.
	 */
	public void callApi(Context context, VendorDetailOutputModelNew.Finder finder,  MembershipAndOffersModel membershipAndOffersModel, String categoryId) {
		
		MembershipBookingObject object = new MembershipBookingObject();
		object.setMembershipAndOffersModel(membershipAndOffersModel);
		// categoryId is null when the service had no category.
		object.setCategoryId(categoryId);
		if (finder != null) {
			object.setVendorName(finder.getTitle());
			object.setVendorId(String.valueOf(finder.getId()));
			VendorDetailOutputModelNew.Contact contact = finder.getContact();
			if (contact != null) {
				object.setVendorAddress(contact.getAddress());
			}
		}

		Utilities.callMembershipActivity(context, object);

	}


}
