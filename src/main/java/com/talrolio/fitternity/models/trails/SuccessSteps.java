/*
 * Describes a success response. It holds a type; a Message made of a header, a subline and Step
 * items of icon and text; a status; an invite flag and the id for the invite; an endpoint; and a
 * popup message. Gson fills all of these by their serialized names. Message and Step are nested
 * Parcelables that SuccessSteps writes as parcel values, so one writeToParcel call carries the
 * whole tree. Only type and message have setters; the other fields are set by Gson or by the
 * Parcel constructor.
 */
package com.talrolio.fitternity.models.trails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuccessSteps implements Parcelable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private Message message;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("show_invite")
    @Expose
    private boolean showInvite;
    @SerializedName("id_for_invite")
    @Expose
    private Integer idForInvite;
    @SerializedName("end_point")
    @Expose
    private String endpoint;
    @SerializedName("popup_message")
    @Expose
    private String popupMessage;

    public static class Message implements Parcelable {

        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("subline")
        @Expose
        private String subline;
        /**
         * This resolves to the nested SuccessSteps.Step, with icon and text, not to a Step class
         * from another package.
         */
        @SerializedName("steps")
        @Expose
        private List<Step> steps;

        public Message() {
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getSubline() {
            return subline;
        }

        public void setSubline(String subline) {
            this.subline = subline;
        }

        public List<Step> getSteps() {
            return steps;
        }

        public void setSteps(List<Step> steps) {
            this.steps = steps;
        }

        protected Message(Parcel in) {
            this.header = (String) in.readValue(Message.class.getClassLoader());
            this.subline = (String) in.readValue(Message.class.getClassLoader());
            // writeValue stores the list, and each Step as a Parcelable with its class name.
            // readValue rebuilds an ArrayList and finds each item's CREATOR through this class
            // loader.
            this.steps = (List<Step>) in.readValue(Message.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(header);
            dest.writeValue(subline);
            dest.writeValue(steps);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }
            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    /**
     * One line of a success message: an icon reference and its text, parceled in that order.
     */
    public static class Step implements Parcelable {

        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("text")
        @Expose
        private String text;

        public Step() {
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        protected Step(Parcel in) {
            this.icon = (String) in.readValue(Step.class.getClassLoader());
            this.text = (String) in.readValue(Step.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(icon);
            dest.writeValue(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Step> CREATOR = new Creator<Step>() {
            @Override
            public Step createFromParcel(Parcel source) {
                return new Step(source);
            }
            @Override
            public Step[] newArray(int size) {
                return new Step[size];
            }
        };
    }

    public SuccessSteps() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isShowInvite() {
        return showInvite;
    }

    public Integer getIdForInvite() {
        return idForInvite;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    /**
     * The reads must mirror writeToParcel exactly, because the two sides mix typed calls. type and
     * message go through readValue, status is a raw int, showInvite is one byte, idForInvite is a
     * value, and the last two are strings. Reading any slot with the wrong call shifts every later
     * field.
     */
    protected SuccessSteps(Parcel in) {
        this.type = (String) in.readValue(SuccessSteps.class.getClassLoader());
        // message was written as a Parcelable value, so readValue finds Message.CREATOR by its
        // class name; a null message stays null.
        this.message = (Message) in.readValue(SuccessSteps.class.getClassLoader());
        this.status = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.showInvite = in.readByte() != 0;
        // This is boxed and written through writeValue, so a missing id survives as null instead
        // of turning into 0.
        this.idForInvite = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endpoint = in.readString();
        this.popupMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(message);
        dest.writeInt(status);
        // The flag travels as one byte, 1 for true and 0 for false, and the constructor turns it
        // back into a boolean with a nonzero check.
        dest.writeByte(showInvite ? (byte) 1 : (byte) 0);
        dest.writeValue(idForInvite);
        // writeString accepts null and readString returns it as null, so endpoint and popupMessage
        // need no null check.
        dest.writeString(endpoint);
        dest.writeString(popupMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuccessSteps> CREATOR = new Creator<SuccessSteps>() {
        @Override
        public SuccessSteps createFromParcel(Parcel source) {
            return new SuccessSteps(source);
        }
        @Override
        public SuccessSteps[] newArray(int size) {
            return new SuccessSteps[size];
        }
    };
}
