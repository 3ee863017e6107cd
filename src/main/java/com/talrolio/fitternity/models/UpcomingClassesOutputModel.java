/*
 * Maps a JSON object carrying an id, name and weekday plus two slot arrays: a top-level slots
 * array of Slot records, and a trialschedules object wrapping an array of Slot_ records that add
 * service_id and finder_id. The constructor fills eight fields, while membership, trial,
 * ratecard_id and cashback are filled only by Gson or their setters. Slot, Slot_ and
 * Trialschedules are non-static inner classes, so each instance holds a reference to an enclosing
 * UpcomingClassesOutputModel, and code building one directly must write outer.new Slot(). The
 * accessors store and return values with no copying or validation.
 */
package com.talrolio.fitternity.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpcomingClassesOutputModel {

    @SerializedName("_id")
    @Expose
    private Integer Id;
    @SerializedName("finder_id")
    @Expose
    private Integer finderId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("weekday")
    @Expose
    private String weekday;
    @SerializedName("three_day_trial")
    @Expose
    private String threeDayTrial;
    @SerializedName("vip_trial")
    @Expose
    private transient String vipTrial;
    @SerializedName("slots")
    @Expose
    private List<Slot> slots = new ArrayList<Slot>();
    @SerializedName("trialschedules")
    @Expose
    private Trialschedules trialschedules;
    @SerializedName("membership")
    @Expose
    private String membsershipStatus;

    @SerializedName("trial")
    @Expose
    private String trialStatus;

    @SerializedName("ratecard_id")
    @Expose
    private int ratecardId;

    public String getMembsershipStatus() {
        return membsershipStatus;
    }

    public void setMembsershipStatus(String membsershipStatus) {
        this.membsershipStatus = membsershipStatus;
    }

    public String getTrialStatus() {
        return trialStatus;
    }

    public int getRatecardId() {
        return ratecardId;
    }

    public void setRatecardId(int ratecardId) {
        this.ratecardId = ratecardId;
    }

    public void setTrialStatus(String trialStatus) {
        this.trialStatus = trialStatus;
    }

    /**
     * Assigns eight fields positionally and keeps the slots list and trialschedules object by
     * reference; membsershipStatus, trialStatus, ratecardId and cashback stay at null, null, 0 and
     * null until set. Because threeDayTrial and vipTrial are adjacent String parameters, swapping
     * them at a call site still compiles.
     */
    public UpcomingClassesOutputModel(Integer id, Integer finderId, String name, String weekday, String threeDayTrial, String vipTrial, List<Slot> slots, Trialschedules trialschedules) {
        super();
        Id = id;
        this.finderId = finderId;
        this.name = name;
        this.weekday = weekday;
        this.threeDayTrial = threeDayTrial;
        this.vipTrial = vipTrial;
        this.slots = slots;
        this.trialschedules = trialschedules;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getFinderId() {
        return finderId;
    }

    public void setFinderId(Integer finderId) {
        this.finderId = finderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getThreeDayTrial() {
        return threeDayTrial;
    }

    public void setThreeDayTrial(String threeDayTrial) {
        this.threeDayTrial = threeDayTrial;
    }

    public String getVipTrial() {
        return vipTrial;
    }

    public void setVipTrial(String vipTrial) {
        this.vipTrial = vipTrial;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

    public Trialschedules getTrialschedules() {
        return trialschedules;
    }

    public void setTrialschedules(Trialschedules trialschedules) {
        this.trialschedules = trialschedules;
    }


    @SerializedName("cashback")
    @Expose
    private String cashback;

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    /**
     * One entry of the top-level slots array. Its counters and price are boxed Integers that stay
     * null when their keys are missing, while ratecardId is a primitive that falls back to 0.
     */
    public class Slot {

        @SerializedName("ratecard_id")
        @Expose
        private int ratecardId;
        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        @SerializedName("start_time_24_hour_format")
        @Expose
        private String startTime24HourFormat;
        @SerializedName("end_time_24_hour_format")
        @Expose
        private String endTime24HourFormat;
        @SerializedName("slot_time")
        @Expose
        private String slotTime;
        @SerializedName("limit")
        @Expose
        private Integer limit;
        @SerializedName("price")
        @Expose
        private Integer price;
        @SerializedName("totalbookcnt")
        @Expose
        private Integer totalbookcnt;
        @SerializedName("goingcnt")
        @Expose
        private Integer goingcnt;
        @SerializedName("cancelcnt")
        @Expose
        private Integer cancelcnt;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("vip_trial_amount")
        @Expose
        private Integer vipTrialAmount;
        @SerializedName("passed")
        @Expose
        private Boolean passed;

        public int getRatecardId() {
            return ratecardId;
        }

        public void setRatecardId(int ratecardId) {
            this.ratecardId = ratecardId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime24HourFormat() {
            return startTime24HourFormat;
        }

        public void setStartTime24HourFormat(String startTime24HourFormat) {
            this.startTime24HourFormat = startTime24HourFormat;
        }

        public String getEndTime24HourFormat() {
            return endTime24HourFormat;
        }

        public void setEndTime24HourFormat(String endTime24HourFormat) {
            this.endTime24HourFormat = endTime24HourFormat;
        }

        public String getSlotTime() {
            return slotTime;
        }

        public void setSlotTime(String slotTime) {
            this.slotTime = slotTime;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getTotalbookcnt() {
            return totalbookcnt;
        }

        public void setTotalbookcnt(Integer totalbookcnt) {
            this.totalbookcnt = totalbookcnt;
        }

        public Integer getGoingcnt() {
            return goingcnt;
        }

        public void setGoingcnt(Integer goingcnt) {
            this.goingcnt = goingcnt;
        }

        public Integer getCancelcnt() {
            return cancelcnt;
        }

        public void setCancelcnt(Integer cancelcnt) {
            this.cancelcnt = cancelcnt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getVipTrialAmount() {
            return vipTrialAmount;
        }

        public void setVipTrialAmount(Integer vipTrialAmount) {
            this.vipTrialAmount = vipTrialAmount;
        }

        public Boolean getPassed() {
            return passed;
        }

        public void setPassed(Boolean passed) {
            this.passed = passed;
        }

    }

    /**
     * Element type of Trialschedules.slots, with the same keys as Slot plus service_id and
     * finder_id. Slot and Slot_ share no supertype, so code handling both must treat them
     * separately.
     */
    public class Slot_ {

        @SerializedName("ratecard_id")
        @Expose
        private int ratecardId;

        @SerializedName("service_id")
        @Expose
        private int serviceId;

        /**
         * An int here while the outer finderId is a boxed Integer, so a missing key gives 0 inside
         * a Slot_ but null at the top level.
         */
        @SerializedName("finder_id")
        @Expose
        private int finderId;

        @SerializedName("start_time")
        @Expose
        private String startTime;
        @SerializedName("end_time")
        @Expose
        private String endTime;
        @SerializedName("start_time_24_hour_format")
        @Expose
        private String startTime24HourFormat;
        @SerializedName("end_time_24_hour_format")
        @Expose
        private String endTime24HourFormat;
        @SerializedName("slot_time")
        @Expose
        private String slotTime;
        @SerializedName("limit")
        @Expose
        private Integer limit;
        @SerializedName("price")
        @Expose
        private Integer price;
        @SerializedName("totalbookcnt")
        @Expose
        private Integer totalbookcnt;
        @SerializedName("goingcnt")
        @Expose
        private Integer goingcnt;
        @SerializedName("cancelcnt")
        @Expose
        private Integer cancelcnt;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("vip_trial_amount")
        @Expose
        private Integer vipTrialAmount;
        @SerializedName("passed")
        @Expose
        private Boolean passed;

        public int getRatecardId() {
            return ratecardId;
        }

        public void setRatecardId(int ratecardId) {
            this.ratecardId = ratecardId;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public int getFinderId() {
            return finderId;
        }

        public void setFinderId(int finderId) {
            this.finderId = finderId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime24HourFormat() {
            return startTime24HourFormat;
        }

        public void setStartTime24HourFormat(String startTime24HourFormat) {
            this.startTime24HourFormat = startTime24HourFormat;
        }

        public String getEndTime24HourFormat() {
            return endTime24HourFormat;
        }

        public void setEndTime24HourFormat(String endTime24HourFormat) {
            this.endTime24HourFormat = endTime24HourFormat;
        }

        public String getSlotTime() {
            return slotTime;
        }

        public void setSlotTime(String slotTime) {
            this.slotTime = slotTime;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getTotalbookcnt() {
            return totalbookcnt;
        }

        public void setTotalbookcnt(Integer totalbookcnt) {
            this.totalbookcnt = totalbookcnt;
        }

        public Integer getGoingcnt() {
            return goingcnt;
        }

        public void setGoingcnt(Integer goingcnt) {
            this.goingcnt = goingcnt;
        }

        public Integer getCancelcnt() {
            return cancelcnt;
        }

        public void setCancelcnt(Integer cancelcnt) {
            this.cancelcnt = cancelcnt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getVipTrialAmount() {
            return vipTrialAmount;
        }

        public void setVipTrialAmount(Integer vipTrialAmount) {
            this.vipTrialAmount = vipTrialAmount;
        }

        public Boolean getPassed() {
            return passed;
        }

        public void setPassed(Boolean passed) {
            this.passed = passed;
        }

    }

    /**
     * Wraps the second slot array: the JSON shape is trialschedules holding a slots array, so a
     * Slot_ is reached through getTrialschedules().getSlots(), and getTrialschedules() returns
     * null when the key is absent or the constructor received null.
     */
    public class Trialschedules {

        @SerializedName("slots")
        @Expose
        private List<Slot_> slots = new ArrayList<Slot_>();

        public List<Slot_> getSlots() {
            return slots;
        }

        public void setSlots(List<Slot_> slots) {
            this.slots = slots;
        }

    }
}
