/*
 * Holds the catalogue answer: fastjson fills the list from the "yogaTypes" key, and each entry
 * gets id, name, type and content from the keys named in its annotations. The type value sorts
 * entries into the two kinds named below, so screens that show only one kind filter on getType.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The catalogue of yoga kinds: type 1 are functions, type 2 styles.
 */
public class TypeResponse extends BaseResponse {
    @JSONField(name = "yogaTypes")
    private List<YogaTypesEntity> yogaTypes;

    public List<YogaTypesEntity> getYogaTypes() {
        return yogaTypes;
    }

    public void setYogaTypes(List<YogaTypesEntity> yogaTypes) {
        this.yogaTypes = yogaTypes;
    }

    /**
     * Static, so fastjson can create entries without an enclosing response object; Serializable,
     * so a list of them can be written with Java serialization.
     */
    public static class YogaTypesEntity implements Serializable {
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "name")
        private String name;
        /**
         * Only the two values in the class comment are given a meaning here; any other number
         * belongs to neither kind.
         */
        @JSONField(name = "type")
        private int type;
        @JSONField(name = "content")
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
