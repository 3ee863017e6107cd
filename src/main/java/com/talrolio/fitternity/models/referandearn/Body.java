package com.talrolio.fitternity.models.referandearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The refer and earn page of a member without a pass: the description (section 1), the code and
 * the invite button (section 2), the user's stats (section 3) and how it works (section 4).
 */
public class Body {

    @SerializedName("section1")
    @Expose
    private String section1;
    @SerializedName("section2")
    @Expose
    private Section2 section2;
    @SerializedName("section3")
    @Expose
    private Section3 section3;
    @SerializedName("section4")
    @Expose
    private Section4 section4;

    public String getSection1() {
        return section1;
    }

    public Section2 getSection2() {
        return section2;
    }

    public Section3 getSection3() {
        return section3;
    }

    public Section4 getSection4() {
        return section4;
    }

    public static class Section2 {
        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("button_text")
        @Expose
        private String buttonText;

        public String getHeader() {
            return header;
        }

        public String getButtonText() {
            return buttonText;
        }
    }

    /**
     * enabled tells whether the stats count yet; data holds the code uses, then the workouts
     * remaining.
     */
    public static class Section3 {
        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("enabled")
        @Expose
        private boolean enabled;
        @SerializedName("data")
        @Expose
        private List<String> data = new ArrayList<>();

        public String getHeader() {
            return header;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public List<String> getData() {
            return data;
        }
    }

    public static class Section4 {
        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("data")
        @Expose
        private ArrayList<Datum> data = new ArrayList<>();

        public String getHeader() {
            return header;
        }

        public List<Datum> getData() {
            return data;
        }
    }
}
