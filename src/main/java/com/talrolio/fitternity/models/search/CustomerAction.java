package com.talrolio.fitternity.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * Every card field is optional in the JSON and stays null when absent.
 */
public class CustomerAction {

    @SerializedName("card_CTA")
    private String mCardCTA;
    /**
     * The colour is kept as the raw string, and nothing here parses or validates it.
     */
    @SerializedName("card_color")
    private String mCardColor;
    @SerializedName("card_content")
    private String mCardContent;
    @SerializedName("card_heading")
    private String mCardHeading;
    /**
     * Boxed Long; null when "card_number" is absent, so unboxing needs a null check.
     */
    @SerializedName("card_number")
    private Long mCardNumber;

    /**
     * @return The cardCTA
     */
    public String getCardCTA() {
        return mCardCTA;
    }

    /**
     * @param cardCTA The card_CTA
     */
    public void setCardCTA(String cardCTA) {
        this.mCardCTA = cardCTA;
    }

    /**
     * @return The cardColor
     */
    public String getCardColor() {
        return mCardColor;
    }

    /**
     * @param cardColor The card_color
     */
    public void setCardColor(String cardColor) {
        this.mCardColor = cardColor;
    }

    /**
     * @return The cardContent
     */
    public String getCardContent() {
        return mCardContent;
    }

    /**
     * @param cardContent The card_content
     */
    public void setCardContent(String cardContent) {
        this.mCardContent = cardContent;
    }

    /**
     * @return The cardHeading
     */
    public String getCardHeading() {
        return mCardHeading;
    }

    /**
     * @param cardHeading The card_heading
     */
    public void setCardHeading(String cardHeading) {
        this.mCardHeading = cardHeading;
    }

    /**
     * @return The cardNumber
     */
    public Long getCardNumber() {
        return mCardNumber;
    }

    /**
     * @param cardNumber The card_number
     */
    public void setCardNumber(Long cardNumber) {
        this.mCardNumber = cardNumber;
    }

}
