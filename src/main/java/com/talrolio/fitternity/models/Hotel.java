/*
 * Hotel record with id, name, star count, description, location and price that Android can pass
 * between components as a Parcelable. writeToParcel writes the fields in a fixed sequence and
 * CREATOR reads them back in the same sequence to call the full constructor.
 */
package com.talrolio.fitternity.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Hotel implements Parcelable{

	private int hotelId;
	private String hotelName;
	private int hotelStars;
	private String hotelDetail;
	private LatLng hotelLatLng;
	private double hotelPrice;
	
	
	
	public double getHotelPrice() {
		return hotelPrice;
	}

	public void setHotelPrice(double hotelPrice) {
		this.hotelPrice = hotelPrice;
	}

	public LatLng getHotelLatLng() {
		return hotelLatLng;
	}

	public void setHotelLatLng(LatLng hotelLatLng) {
		this.hotelLatLng = hotelLatLng;
	}

	/**
	 * Leaves hotelLatLng null; set it before the object is parceled, because writeToParcel reads
	 * its coordinates directly.
	 */
	public Hotel() {}

	/**
	 * Parameter order puts stars before detail, unlike the parcel, which holds detail before
	 * stars.
	 */
	public Hotel(int hotelId, String hotelName, int hotelStars, String hotelDetail, LatLng hotelLatlng, double hotelPrice) {
		this.hotelId = hotelId;
		this.hotelName = hotelName;
		this.hotelStars = hotelStars;
		this.hotelDetail = hotelDetail;
		this.hotelLatLng = hotelLatlng;
		this.hotelPrice = hotelPrice;
	}

	public int getHotelId() {
		return hotelId;
	}

	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public int getHotelStars() {
		return hotelStars;
	}

	public void setHotelStars(int hotelStars) {
		this.hotelStars = hotelStars;
	}

	public String getHotelDetail() {
		return hotelDetail;
	}

	public void setHotelDetail(String hotelDetail) {
		this.hotelDetail = hotelDetail;
	}

	@Override
	public String toString() {
		return "Hotel{" +
				"hotelId=" + hotelId +
				", hotelName='" + hotelName + '\'' +
				", hotelStars=" + hotelStars +
				", hotelDetail='" + hotelDetail + '\'' +
				", hotelLatLng=" + hotelLatLng +
				", hotelPrice=" + hotelPrice +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Order here is id, name, detail, stars, price, latitude, longitude; createFromParcel must
		// read the same types in the same order or values shift into the wrong fields.
		dest.writeInt(hotelId);
		dest.writeString(hotelName);
		dest.writeString(hotelDetail);
		dest.writeInt(hotelStars);
		dest.writeDouble(hotelPrice);
		dest.writeDouble(hotelLatLng.latitude);
		dest.writeDouble(hotelLatLng.longitude);
	}
	/**
	 * Static field Android uses to rebuild Hotel instances and arrays from a Parcel.
	 */
	public static final Creator<Hotel> CREATOR = new Creator<Hotel>() {
		@Override
		public Hotel createFromParcel(Parcel source) {
			int hotelId = source.readInt();
			String hotelName = source.readString();
			String hotelDetail = source.readString();
			int hotelStar = source.readInt();
			double hotelPrice = source.readDouble();
			// Java evaluates arguments left to right, so the first readDouble is the latitude
			// written first and the second is the longitude.
			LatLng hotelLatLng = new LatLng(source.readDouble(), source.readDouble());
			return new Hotel(hotelId, hotelName, hotelStar, hotelDetail, hotelLatLng, hotelPrice);
		}

		@Override
		public Hotel[] newArray(int size) {
			return new Hotel[size];
		}
	};
}
