/*
 * Gson model of an offers response: a message and the offer tabs, each parsed into Offertab.
 */
package com.talrolio.fitternity.models.offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Offers {

	@SerializedName("message")
	@Expose
	private String message;
	
	@SerializedName("offertabs")
	@Expose
	private List<Offertab> offertabs = new ArrayList<Offertab>();

	public List<Offertab> getOffertabs() {
		return offertabs;
	}

	public void setOffertabs(List<Offertab> offertabs) {
		this.offertabs = offertabs;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	
}
