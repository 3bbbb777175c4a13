/*
 * Holds one calendar entry, a schedule or a course depending on type, with title, address, start
 * and end time strings, remarks and reminder settings (isEnableWarn and warnTimeType). Only type
 * and the two sort indexes have setters, so they are the only values that can change after
 * parsing.
 */
package com.peltemex.iCampus.bean;

/**
 * A schedule (type 0) or course (type 1). Times are "yyyy-MM-dd HH:mm:ss"; sorting/sortingSchedule is the index in its group.
 */
public class ScheduleOrCourseBean {
    private String id;
    private int type;
    private int sorting;
    private int sortingSchedule;
    private String title;
    private String address;
    private String startTime;
    private String endTime;
    private String remarks;
    private boolean isEnableWarn;
    private int warnTimeType;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * type must stay 0 or 1 for the schedule/course split to hold; any other value fits neither
     * group.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public int getSortingSchedule() {
        return sortingSchedule;
    }

    public void setSortingSchedule(int sortingSchedule) {
        this.sortingSchedule = sortingSchedule;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isEnableWarn() {
        return isEnableWarn;
    }

    /**
     * warnTimeType is an int code whose values this class does not define.
     */
    public int getWarnTimeType() {
        return warnTimeType;
    }
}
