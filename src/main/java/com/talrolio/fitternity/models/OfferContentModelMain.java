/*
 * Offer entry holding an image URL, a name, a slug, an icon and a list of name and slug models,
 * all set at once by the only constructor and changeable through setters.
 */
package com.talrolio.fitternity.models;

import java.util.List;

public class OfferContentModelMain {

    private String imageUrl;
    private String name;
    /**
     * The list is kept by reference, so later changes to the caller's list show through
     * getOfferNameSlugModel.
     */
    private List<OfferNameSlugModel> offerNameSlugModel;
    private String slug;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    private String imageIcon;

    /**
     * No no-arg constructor exists, so every instance starts with all five values given, though
     * any of them may be null.
     */
    public OfferContentModelMain(String imageUrl, String name, List<OfferNameSlugModel> offerNameSlugModel, String slug, String imageIcon) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.offerNameSlugModel = offerNameSlugModel;
        this.slug = slug;
        this.imageIcon = imageIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OfferNameSlugModel> getOfferNameSlugModel() {
        return offerNameSlugModel;
    }

    public void setOfferNameSlugModel(List<OfferNameSlugModel> offerNameSlugModel) {
        this.offerNameSlugModel = offerNameSlugModel;
    }

}
