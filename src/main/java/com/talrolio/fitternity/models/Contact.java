/*
 * Plain name and profile picture URI pair with public fields.
 */
package com.talrolio.fitternity.models;

import android.net.Uri;

public class Contact {

	public String name;
	public Uri profilePic;
	
}
