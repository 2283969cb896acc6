/*
 * Supplies fixed course catalogue data and option lists for forms. initCourseFunctions builds
 * CourseFunction objects from four parallel arrays and sorts them by type: type 1 goes to
 * courseFunNames, other types go to courseFunTypes, and all of them go to courseFunctions, which
 * match searches by id. The getters and match build the lists lazily and reuse them afterwards.
 * getYunchan builds a new item on each call, and that item is never in the lists.
 */
package com.ixmerex.coach.utils;

import com.ixmerex.coach.model.CourseFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据管理
 */
public class DataManager {

    /**
     * The four arrays must stay the same length and aligned by index, since entry i of each
     * describes one course; for example, index 4 gives id 10 with type 1, so it lands in
     * courseFunNames.
     */
    private static final Integer[] COURSE_FUNCTION_IDS = {1, 2, 7, 8, 10, 11, 13, 14, 15};
    private static final String[] COURSE_NAMES = {"哈他瑜伽", "流瑜伽", "艾扬格", "阿斯汤加",
            "理疗修复", "体式精进",
            "塑形瘦身", "减压放松", "阴瑜伽"};
    private static final Integer[] COURSE_TYPES = {2, 2, 2, 2, 1, 1, 1, 1, 2};
    private static final String[] COURSE_CONTENTS = {"hello", "hello", "哈他瑜伽", "哈他瑜伽",
            "<strong>【理疗修复】<br/><strong>", "<strong>【体式精进】<br/><strong>",
            "<strong>【塑形瘦身】<br/><strong>", "<strong>【减压放松】<br/><strong>", "的发货是滴哦佛"};
    private List<CourseFunction> courseFunctions = null;
    private List<CourseFunction> courseFunNames = null;
    private List<CourseFunction> courseFunTypes = null;
    private List<HashMap<String, Object>> personalDataList = new ArrayList<HashMap<String, Object>>();
    private List<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();

    private String[] subFunNames = {"瑜伽减肥塑身", "瑜伽理疗修复", "瑜伽提示精进", "瑜伽减压放松", "孕产瑜伽"};
    private String[] subTypeNames = {"哈他瑜伽", "流瑜伽", "艾扬格瑜伽", "阿斯汤加瑜伽", "阴瑜伽"};
    private String[] sexDatas = {"不限", "男性", "女性"};

    public CourseFunction getYunchan() {
        return new CourseFunction(12, "辣妈孕产", 1,
                "<strong>【辣妈孕产】<br/><strong>");
    }

    /**
     * 每个服务项目（瑜伽风格除外） 为一个课程种类
     */
    public void initCourseFunctions() {
        // Creates all three lists together, so none of them is null after this block.
        if (courseFunNames == null || courseFunTypes == null) {
            courseFunNames = new ArrayList<CourseFunction>();
            courseFunTypes = new ArrayList<CourseFunction>();
            courseFunctions = new ArrayList<CourseFunction>();
        }
        // Fills the lists only while courseFunNames is empty, so repeated calls add no duplicates;
        // with these arrays it ends with 4 type-1 and 5 type-2 entries.
        if (courseFunNames.size() == 0) {
            for (int i = 0; i < COURSE_FUNCTION_IDS.length; i++) {
                CourseFunction courseFunction = new CourseFunction(COURSE_FUNCTION_IDS[i],
                        COURSE_NAMES[i], COURSE_TYPES[i], COURSE_CONTENTS[i]);
                courseFunctions.add(courseFunction);
                if (courseFunction.getType() == 1) {
                    courseFunNames.add(courseFunction);
                } else {
                    courseFunTypes.add(courseFunction);
                }
            }
        }
    }

    /**
     * 根据课程种类id 查找CourseFunction，找不到时返回null
     *
     * @param id
     * @return
     */
    public CourseFunction match(int id) {
        CourseFunction courseFunction;
        // The first lookup builds the lists.
        if (courseFunctions == null)
            initCourseFunctions();
        for (int i = 0; i < courseFunctions.size(); i++) {
            courseFunction = courseFunctions.get(i);
            if (courseFunction.getId() == id) {
                return courseFunction;
            }
        }
        // Linear search that returns null for any id not in COURSE_FUNCTION_IDS, including 12 from
        // getYunchan.
        return null;
    }

    /**
     * Returns the internal list itself, so every caller shares it and can change it.
     */
    public List<CourseFunction> getCourseFunNames() {
        if (courseFunNames == null) {
            initCourseFunctions();
        }
        return courseFunNames;
    }

    public List<CourseFunction> getCourseFunTypes() {
        if (courseFunTypes == null) {
            initCourseFunctions();
        }
        return courseFunTypes;
    }

    public List<HashMap<String, Object>> getDataList() {
        // Adds three empty maps when the size is not exactly 3: the first call goes from 0 to 3
        // entries, and later calls leave the list as it is.
        if (dataList.size() != 3) {
            for (int i = 0; i < 3; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                dataList.add(map);
            }
        }
        return dataList;
    }

    public String[] getSubFunNames() {
        return subFunNames;
    }

    public String[] getSubTypeNames() {
        return subTypeNames;
    }

    public String[] getSexDatas() {
        return sexDatas;
    }

}
