/*
 * Carries a list of Levels entries on top of BaseResponse. Each Levels item is a flat bean whose
 * setters and getters copy fields with no checks. The outer toString prints the list, which in
 * turn calls each item's toString. Levels is an inner, non-static class, so every entry is bound
 * to an enclosing SupportServiceResponse.
 */
package com.ixmerex.coach.model;

import java.io.Serializable;
import java.util.List;

public class SupportServiceResponse extends BaseResponse {
    /**
     * The list reference is stored as given, not copied. It is null until setLevels runs, and an
     * empty list prints as levels=[].
     */
    private List<Levels> levels;

    public void setLevels(List<Levels> levels) {
        this.levels = levels;
    }

    public List<Levels> getLevels() {
        return levels;
    }

    @Override
    public String toString() {
        // A standard list renders its items in brackets separated by ', ', e.g.
        // levels=[Levels{...}, Levels{...}], and the base text follows directly with no separator.
        return "SupportServiceResponse{" +
                "levels=" + levels +
                '}' + super.toString();
    }

    /**
     * Needs an enclosing response to construct, as in response.new Levels(), and holds a hidden
     * reference to it, which Java serialization writes along with the item.
     */
    public class Levels implements Serializable {

        /**
         * cityId : string
         * createTime : 0
         * id : 0
         * levelId : 0
         * levelName : string
         * serviceId : 0
         * serviceLevelPrice : 0
         * serviceLevelPriceKey : string
         * serviceName : string
         * status : 0
         * teacherId : 0
         * updateTime : 0
         * wavePrice : 0
         */

        private String cityId;
        /**
         * createTime and updateTime are long, while id, levelId, serviceId and teacherId are int
         * and stop at 2147483647.
         */
        private long createTime;
        private int id;
        private int levelId;
        private String levelName;
        private int serviceId;
        /**
         * serviceLevelPrice and wavePrice are int, so only whole-number amounts are held;
         * serviceLevelPriceKey is a separate string kept beside the price.
         */
        private int serviceLevelPrice;
        private String serviceLevelPriceKey;
        private String serviceName;
        private int status;
        private int teacherId;
        private long updateTime;
        private int wavePrice;
        /**
         * These three fields extend the shape listed in the comment above. genreYogaTypes and
         * funYogaTypes are single strings, so any list inside them stays in whatever text form it
         * arrives in.
         */
        private String genreYogaTypes;
        private String funYogaTypes;
        /**
         * Stays 0 when never set, the same value an explicit zero would give.
         */
        private int maxPeople;

        public String getGenreYogaTypes() {
            return genreYogaTypes;
        }

        public void setGenreYogaTypes(String genreYogaTypes) {
            this.genreYogaTypes = genreYogaTypes;
        }

        public String getFunYogaTypes() {
            return funYogaTypes;
        }

        public void setFunYogaTypes(String funYogaTypes) {
            this.funYogaTypes = funYogaTypes;
        }

        public int getMaxPeople() {
            return maxPeople;
        }

        public void setMaxPeople(int maxPeople) {
            this.maxPeople = maxPeople;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceLevelPrice(int serviceLevelPrice) {
            this.serviceLevelPrice = serviceLevelPrice;
        }

        public void setServiceLevelPriceKey(String serviceLevelPriceKey) {
            this.serviceLevelPriceKey = serviceLevelPriceKey;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setWavePrice(int wavePrice) {
            this.wavePrice = wavePrice;
        }

        public String getCityId() {
            return cityId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getServiceLevelPrice() {
            return serviceLevelPrice;
        }

        public String getServiceLevelPriceKey() {
            return serviceLevelPriceKey;
        }

        public String getServiceName() {
            return serviceName;
        }

        public int getStatus() {
            return status;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getWavePrice() {
            return wavePrice;
        }

        @Override
        public String toString() {
            // Prints every field, though not in declaration order: genreYogaTypes and funYogaTypes
            // follow serviceLevelPriceKey, and maxPeople follows status. Strings are quoted, so an
            // unset one shows as 'null'.
            return "Levels{" +
                    "cityId='" + cityId + '\'' +
                    ", createTime=" + createTime +
                    ", id=" + id +
                    ", levelId=" + levelId +
                    ", levelName='" + levelName + '\'' +
                    ", serviceId=" + serviceId +
                    ", serviceLevelPrice=" + serviceLevelPrice +
                    ", serviceLevelPriceKey='" + serviceLevelPriceKey + '\'' +
                    ", genreYogaTypes='" + genreYogaTypes + '\'' +
                    ", funYogaTypes='" + funYogaTypes + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", status=" + status +
                    ", maxPeople=" + maxPeople +
                    ", teacherId=" + teacherId +
                    ", updateTime=" + updateTime +
                    ", wavePrice=" + wavePrice +
                    '}';
        }
    }
}
