/*
 * Holds four footer blocks parsed from JSON, each a list of finders with its own title, kept in
 * parallel fields numbered 1 to 4. Block n's list and title are paired only by number and nothing
 * ties them together, so a reply may carry a title with an empty list or the reverse. Each block
 * has its own element type, FooterBlock1Finder through FooterBlock4Finder, so lists cannot be
 * assigned across blocks.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FooterFinders {

    /**
     * Each list starts empty, and with the implicit no-arg constructor that default is kept when
     * the reply omits the key. The lists can therefore be iterated without a null check unless the
     * JSON sends null or a setter stores null.
     */
    @SerializedName("footer_block1_finders")
    @Expose
    private List<FooterBlock1Finder> footerBlock1Finders = new ArrayList<FooterBlock1Finder>();
    @SerializedName("footer_block2_finders")
    @Expose
    private List<FooterBlock2Finder> footerBlock2Finders = new ArrayList<FooterBlock2Finder>();
    @SerializedName("footer_block3_finders")
    @Expose
    private List<FooterBlock3Finder> footerBlock3Finders = new ArrayList<FooterBlock3Finder>();
    @SerializedName("footer_block4_finders")
    @Expose
    private List<FooterBlock4Finder> footerBlock4Finders = new ArrayList<FooterBlock4Finder>();
    /**
     * Titles have no default, so a missing footer_blockN_title leaves null, unlike the lists
     * above.
     */
    @SerializedName("footer_block1_title")
    @Expose
    private String footerBlock1Title;
    @SerializedName("footer_block2_title")
    @Expose
    private String footerBlock2Title;
    @SerializedName("footer_block3_title")
    @Expose
    private String footerBlock3Title;
    @SerializedName("footer_block4_title")
    @Expose
    private String footerBlock4Title;



    /**
     *
     * @return
     * The footerBlock1Finders
     */
    public List<FooterBlock1Finder> getFooterBlock1Finders() {
        // Returns the stored list, not a copy; changes made through it show up in this object.
        return footerBlock1Finders;
    }

    /**
     *
     * @param footerBlock1Finders
     * The footer_block1_finders
     */
    public void setFooterBlock1Finders(List<FooterBlock1Finder> footerBlock1Finders) {
        // Stores the reference given; passing null here removes the empty-list default.
        this.footerBlock1Finders = footerBlock1Finders;
    }

    /**
     *
     * @return
     * The footerBlock2Finders
     */
    public List<FooterBlock2Finder> getFooterBlock2Finders() {
        return footerBlock2Finders;
    }

    /**
     *
     * @param footerBlock2Finders
     * The footer_block2_finders
     */
    public void setFooterBlock2Finders(List<FooterBlock2Finder> footerBlock2Finders) {
        this.footerBlock2Finders = footerBlock2Finders;
    }

    /**
     *
     * @return
     * The footerBlock3Finders
     */
    public List<FooterBlock3Finder> getFooterBlock3Finders() {
        return footerBlock3Finders;
    }

    /**
     *
     * @param footerBlock3Finders
     * The footer_block3_finders
     */
    public void setFooterBlock3Finders(List<FooterBlock3Finder> footerBlock3Finders) {
        this.footerBlock3Finders = footerBlock3Finders;
    }

    /**
     *
     * @return
     * The footerBlock4Finders
     */
    public List<FooterBlock4Finder> getFooterBlock4Finders() {
        // Same contract as block 1: the live list, which stays empty unless replaced.
        return footerBlock4Finders;
    }

    /**
     *
     * @param footerBlock4Finders
     * The footer_block4_finders
     */
    public void setFooterBlock4Finders(List<FooterBlock4Finder> footerBlock4Finders) {
        this.footerBlock4Finders = footerBlock4Finders;
    }


    /**
     *
     * @return
     * The footerBlock1Title
     */
    public String getFooterBlock1Title() {
        // A null result means the reply had no title for block 1.
        return footerBlock1Title;
    }

    /**
     *
     * @param footerBlock1Title
     * The footer_block1_title
     */
    public void setFooterBlock1Title(String footerBlock1Title) {
        this.footerBlock1Title = footerBlock1Title;
    }

    /**
     *
     * @return
     * The footerBlock2Title
     */
    public String getFooterBlock2Title() {
        return footerBlock2Title;
    }

    /**
     *
     * @param footerBlock2Title
     * The footer_block2_title
     */
    public void setFooterBlock2Title(String footerBlock2Title) {
        this.footerBlock2Title = footerBlock2Title;
    }

    /**
     *
     * @return
     * The footerBlock3Title
     */
    public String getFooterBlock3Title() {
        return footerBlock3Title;
    }

    /**
     *
     * @param footerBlock3Title
     * The footer_block3_title
     */
    public void setFooterBlock3Title(String footerBlock3Title) {
        this.footerBlock3Title = footerBlock3Title;
    }

    /**
     *
     * @return
     * The footerBlock4Title
     */
    public String getFooterBlock4Title() {
        return footerBlock4Title;
    }

    /**
     *
     * @param footerBlock4Title
     * The footer_block4_title
     */
    public void setFooterBlock4Title(String footerBlock4Title) {
        // Stores the title as given, null included.
        this.footerBlock4Title = footerBlock4Title;
    }
}
