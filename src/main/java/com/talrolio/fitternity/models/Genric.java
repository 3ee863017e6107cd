/*
 * Holds either review data or a name, timing and price entry; each constructor fills one group and
 * sets the other to empty strings and 0, so no field is null.
 */
package com.talrolio.fitternity.models;

public class Genric {
	
	public String Name;
    public String Timings;
    public String TimingFromCurrent;
    public String Price;
	
	public String reviewerName;
    public String postedDate;
    public String Review;
    public int RatingStar;
    
    public Genric(String rev, String sub, String recent, int rat)
    {
        Name = "";
        Timings = "";
        TimingFromCurrent = "";
        Price = "";
    	
    	reviewerName = rev;
        postedDate = sub;
        Review = recent;
        RatingStar = rat;
    }

	/**
	 * Chosen over the review constructor when the fourth argument is a String rather than an int.
	 */
	public Genric(String name, String timings, String timingFromCurrent, String price)
	{
		reviewerName = "";
		postedDate = "";
		Review = "";
		RatingStar = 0;
		
		Name = name;
	    Timings = timings;
	    TimingFromCurrent = timingFromCurrent;
	    Price = price;
	}
}
