/*
 * Holds one entry of a device log index: a date and hour, a file name and offset, an expected
 * length, a selection flag and a payload buffer that is filled in place until it reaches that
 * length. Entries sort by date, then by hour.
 */
package uk.vallaren.connect;

import androidx.annotation.NonNull;

import com.google.common.collect.ComparisonChain;

public class DeviceLogIndex implements Comparable<DeviceLogIndex> {

    @Override
    public int compareTo(@NonNull DeviceLogIndex deviceLogIndex) {
        // Orders by the date string first, compared as text, and by hour only when dates are
        // equal, so dates sort in calendar order only if their text does. A null date, or a null
        // hour when dates tie, throws.
        return ComparisonChain.start()
                .compare(date, deviceLogIndex.date)
                .compare(hour, deviceLogIndex.hour)
                .result();
    }

    private String date;
    private String file;
    private Integer hour;
    private Integer offset;
    /**
     * getPayload returns this builder itself rather than a copy, so callers append downloaded text
     * straight into it.
     */
    private StringBuilder payload = new StringBuilder();
    private Boolean selected = false;
    /**
     * Target size for the payload; left at zero, isDownloaded reports true at once.
     */
    private Integer length = 0;

    public String getDate() {
        return date;
    }

    public String getFile() {
        return file;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getOffset() {
        return offset;
    }

    public StringBuilder getPayload() {
        return payload;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Boolean isDownloaded() {
        // Compares the payload's character count to length: with length 100, 99 characters gives
        // false and 100 or more gives true.
        if (payload != null && payload.length()>=length) {
            return true;
        }
        return false;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
