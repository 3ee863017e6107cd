/*
 * Carries a chosen trial slot with its date string, option number and cashback text, all four set
 * by the constructor. It also has upcoming-class data, booking data and a service name, which
 * start null and are filled in through setters. Every field is package-visible and has a setter,
 * so the object can be changed after it is posted.
 */
package com.talrolio.fitternity.event;

import com.talrolio.fitternity.models.BookTrialData;
import com.talrolio.fitternity.models.TrialScheduleModel.Slot;
import com.talrolio.fitternity.models.UpcomingClassesOutputModel;

public class BookTrialSlotSelectionEvent {

    Slot option ;
    String dateValue , cashback;
    int optionNumber ;
    UpcomingClassesOutputModel upcomingClassesOutputModel;

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public Slot getOption() {
        return option;
    }

    public void setOption(Slot option) {
        this.option = option;
    }

    public UpcomingClassesOutputModel getUpcomingClassesOutputModel() {
        return upcomingClassesOutputModel;
    }

    public void setUpcomingClassesOutputModel(UpcomingClassesOutputModel upcomingClassesOutputModel) {
        this.upcomingClassesOutputModel = upcomingClassesOutputModel;
    }

    /**
     * Not set by the constructor; it stays null until setBookTrialData runs.
     */
    BookTrialData bookTrialData ;

    public BookTrialData getBookTrialData() {
        return bookTrialData;
    }

    public void setBookTrialData(BookTrialData bookTrialData) {
        this.bookTrialData = bookTrialData;
    }

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public int getOptionNumber() {
        return optionNumber;
    }

    public void setOptionNumber(int optionNumber) {
        this.optionNumber = optionNumber;
    }

    /**
     * The value parameter is stored as dateValue, and optionNumber is kept as given with no range
     * check.
     */
    public BookTrialSlotSelectionEvent(Slot option, String value, int optionNumber , String cashback) {
        this.option = option ;
        this.dateValue = value ;
        this.optionNumber = optionNumber ;
        this.cashback = cashback ;
    }

      /**
       * Not set by the constructor; it stays null until setServiceName runs.
       */
      String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
