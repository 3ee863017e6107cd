/*
 * Pairs a Fragment with a title held either as a String (tittle) or as a Joda DateTime; each
 * constructor sets only one of the two, leaving the other null until its setter is called.
 */
package com.talrolio.fitternity.models;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;

public class ViewPagerFragmentModel {
    /**
     * Package-private fields, so other classes in this package can read and change them without
     * going through the accessors.
     */
    String tittle;
    Fragment fragment;
    DateTime titleDate;
    public ViewPagerFragmentModel(Fragment fragment, String tittle)
    {
        this.fragment=fragment;
        this.tittle=tittle;
    }

    public ViewPagerFragmentModel(Fragment fragment, DateTime date)
    {
        this.fragment = fragment;
        this.titleDate = date;
    }


    public DateTime getTitleDate() {
        return titleDate;
    }

    public void setTitleDate(DateTime titleDate) {
        this.titleDate = titleDate;
    }
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
