/*
 * Gson model of a blog post summary. It holds the title, excerpt, slug, cover image and creation
 * time as text, ids for the category, author and expert, and nested category, author and tag
 * records. There is no logic of its own: each getter and setter only reads or replaces one field.
 * It implements neither Parcelable nor Serializable.
 */
package com.talrolio.fitternity.models.rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecentBlog {

    /**
     * Filled from the key "_id"; the capitalised field name matters only to Java code.
     */
    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("excerpt")
    @Expose
    private String excerpt;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    /**
     * Gson runs this initializer through the implicit no-argument constructor. A response that
     * omits the key therefore leaves an empty list rather than null.
     */
    @SerializedName("categorytags")
    @Expose
    private List<Categorytag_> categorytags = new ArrayList<Categorytag_>();
    /**
     * authorId is numeric while expertId is text, so the two ids are read and compared
     * differently.
     */
    @SerializedName("author_id")
    @Expose
    private Integer authorId;
    @SerializedName("expert_id")
    @Expose
    private String expertId;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("coverimage")
    @Expose
    private String coverimage;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("category")
    @Expose
    private Category___ category;
    @SerializedName("author")
    @Expose
    private Author author;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON shape: an object becomes a
     * map, a number a Double, a string a String, and null stays null. Callers must check the type
     * before casting.
     */
    @SerializedName("expert")
    @Expose
    private Object expert;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public List<Categorytag_> getCategorytags() {
        return categorytags;
    }

    public void setCategorytags(List<Categorytag_> categorytags) {
        this.categorytags = categorytags;
    }

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCoverimage() {
        return coverimage;
    }

    public void setCoverimage(String coverimage) {
        this.coverimage = coverimage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Category___ getCategory() {
        return category;
    }

    public void setCategory(Category___ category) {
        this.category = category;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Object getExpert() {
        return expert;
    }

    public void setExpert(Object expert) {
        this.expert = expert;
    }

}
