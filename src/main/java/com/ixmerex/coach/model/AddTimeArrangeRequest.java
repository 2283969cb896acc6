/*
 * Builds the form body for submitting a schedule of time slots. The request holds an
 * ArrangementContainer, which maps Long keys to DayArrangementContainer entries. Each of those
 * carries a change flag and a DayArrangement, which maps String keys to TimeArrangement slots.
 * toString writes the whole tree as URL-encoded fastjson JSON under the json parameter and then
 * appends the parent's string, so the tree must be filled in before toString is called.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Map;

public class AddTimeArrangeRequest extends BaseInfoRequest {


    /**
     * toString writes the json= key by hand and does not use this JSON name; a null container
     * produces the literal text json=null.
     */
    @JSONField(name = "json")
    private ArrangementContainer container;

    public AddTimeArrangeRequest() {

    }

    public AddTimeArrangeRequest(ArrangementContainer container) {
        this.container = container;
    }

    public ArrangementContainer getContainer() {
        return container;
    }

    public void setContainer(ArrangementContainer container) {
        this.container = container;
    }

    @Override
    public String toString() {
        // No escaping is done here because ArrangementContainer.toString already URL-encodes its
        // JSON.
        return "json=" + container + "&" + super.toString();
    }

    /**
     * Keeps its own latitude and longitude fields and overrides the parent's accessors, so
     * coordinates set through an Arrangement reference are stored here and serialize under the
     * short keys lat and lng.
     */
    public static class TimeArrangement extends Arrangement implements Serializable {
        @JSONField(name = "lat")
        private double latitude;
        @JSONField(name = "lng")
        private double longitude;

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return "TimeArrangement{" +
                    "latitude=" + latitude +
                    ", longitude=" + longitude +
                    "} " + super.toString();
        }

        /**
         * Copies all eight values of a plain Arrangement into a new slot. Because setLatitude and
         * setLongitude are overridden, the coordinates go into this subclass's own fields.
         */
        public static TimeArrangement getTimeArrangement(Arrangement arrangement) {
            TimeArrangement timeArrangement = new TimeArrangement();
            timeArrangement.setCityId(arrangement.getCityId());
            timeArrangement.setAddressId(arrangement.getAddressId());
            timeArrangement.setAddress(arrangement.getAddress());
            timeArrangement.setBgColor(arrangement.getBgColor());
            timeArrangement.setLatitude(arrangement.getLatitude());
            timeArrangement.setLongitude(arrangement.getLongitude());
            timeArrangement.setStartTime(arrangement.getStartTime());
            timeArrangement.setStopTime(arrangement.getStopTime());
            return timeArrangement;
        }
    }

    /**
     * Holds one day's slots keyed by String; the setter stores the caller's map itself, so later
     * changes to that map show up here.
     */
    public static class DayArrangement implements Serializable {
        @JSONField(name = "container")
        private Map<String, TimeArrangement> container;

        public Map<String, TimeArrangement> getContainer() {
            return container;
        }

        public void setContainer(Map<String, TimeArrangement> container) {
            this.container = container;
        }

        @Override
        public String toString() {
            return "DayArrangement{" +
                    "container=" + container +
                    '}';
        }
    }

    /**
     * Serializes the day's slots under selectDayMap and the flag under ischange.
     */
    public static class DayArrangementContainer implements Serializable {
        @JSONField(name = "selectDayMap")
        private DayArrangement dayArrangement;
        @JSONField(name = "ischange")
        private boolean changed;

        public DayArrangement getDayArrangement() {
            return dayArrangement;
        }

        public void setDayArrangement(DayArrangement dayArrangement) {
            this.dayArrangement = dayArrangement;
        }

        public boolean isChanged() {
            return changed;
        }

        public void setChanged(boolean changed) {
            this.changed = changed;
        }

        @Override
        public String toString() {
            return "DayArrangementContainer{" +
                    "dayArrangement=" + dayArrangement +
                    ", changed=" + changed +
                    '}';
        }
    }

    /**
     * Root of the schedule tree, with the Long-keyed map serialized under the key container.
     */
    public static class ArrangementContainer implements Serializable {
        @JSONField(name = "container")
        private Map<Long, DayArrangementContainer> arrangements;

        public Map<Long, DayArrangementContainer> getArrangements() {
            return arrangements;
        }

        public void setArrangements(Map<Long, DayArrangementContainer> arrangements) {
            this.arrangements = arrangements;
        }

        @Override
        public String toString() {
            // Starts empty so that a failure in serializing or encoding makes toString return an
            // empty string instead of throwing.
            String content = "";
            try {
                // URL-encodes the JSON as UTF-8 so that braces, quotes and colons become percent
                // escapes and the whole JSON travels as one form value.
                content = URLEncoder.encode(JSON.toJSONString(this), "UTF-8");
            } catch (Exception e) {
            }
            return content;
        }
    }
}
