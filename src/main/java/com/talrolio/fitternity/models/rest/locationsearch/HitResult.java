package com.talrolio.fitternity.models.rest.locationsearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One search hit. The underscore-prefixed keys are mapped onto capitalized fields.
 */
public class HitResult {

    @SerializedName("_index")
    @Expose
    private String Index;
    @SerializedName("_type")
    @Expose
    private String Type;
    @SerializedName("_id")
    @Expose
    private String Id;
    /**
     * Score is declared as Object, so Gson picks the runtime type: a JSON number arrives as Double
     * and null stays null. Cast only after an instanceof check.
     */
    @SerializedName("_score")
    @Expose
    private Object Score;
    /**
     * The field has the same name as the Source type. Java resolves each use by context, so the
     * parameter type in setSource still refers to the class.
     */
    @SerializedName("_source")
    @Expose
    private Source Source;
    /**
     * Each sort value is read as a Double. The list is empty when the key is absent.
     */
    @SerializedName("sort")
    @Expose
    private List<Double> sort = new ArrayList<Double>();

    /**
     *
     * @return
     * The Index
     */
    public String getIndex() {
        return Index;
    }

    /**
     *
     * @param Index
     * The _index
     */
    public void setIndex(String Index) {
        this.Index = Index;
    }

    /**
     *
     * @return
     * The Type
     */
    public String getType() {
        return Type;
    }

    /**
     *
     * @param Type
     * The _type
     */
    public void setType(String Type) {
        this.Type = Type;
    }

    /**
     *
     * @return
     * The Id
     */
    public String getId() {
        return Id;
    }

    /**
     *
     * @param Id
     * The _id
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     *
     * @return
     * The Score
     */
    public Object getScore() {
        return Score;
    }

    /**
     *
     * @param Score
     * The _score
     */
    public void setScore(Object Score) {
        this.Score = Score;
    }

    /**
     *
     * @return
     * The Source
     */
    public Source getSource() {
        return Source;
    }

    /**
     *
     * @param Source
     * The _source
     */
    public void setSource(Source Source) {
        this.Source = Source;
    }

    /**
     *
     * @return
     * The sort
     */
    public List<Double> getSort() {
        return sort;
    }

    /**
     *
     * @param sort
     * The sort
     */
    public void setSort(List<Double> sort) {
        this.sort = sort;
    }

}
