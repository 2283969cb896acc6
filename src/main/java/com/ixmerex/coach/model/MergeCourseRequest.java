/*
 * Holds the fields of a course form and turns them into a URL query string in toString, which uses
 * the create layout when id is -1 and the edit layout for any other id. Array fields are flattened
 * by StringUtil.parseArray, free-text fields are URL-encoded as UTF-8, and the parent
 * BaseInfoRequest's own toString is appended as the tail.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.miteno.framework.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 添加或修改课程请求参数
 */
public class MergeCourseRequest extends BaseInfoRequest{
    @JSONField(name = "id")
    private int id = -1; //-1表示添加课程，其他表示课程id
    @JSONField(name = "albums")
    private String[] albums; //课程相册
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "functionclassess")
    private String[] functionclassess;//机能标签
    @JSONField(name = "classTypes")
    private String[] classTypes;//瑜伽标签
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "synopsis")
    private String synopsis;
    @JSONField(name = "sex")
    private int sex;
    @JSONField(name = "levelId")
    private int levelId;
    @JSONField(name = "serviceId")
    private int serviceId;//服务类型的id
    @JSONField(name = "levelName")
    private String levelName;
    @JSONField(name = "serviceName")
    private String serviceName;
    /**
     * Only the second constructor sets this value, and only the create layout sends it; through
     * the first constructor it stays 0, and the edit layout leaves it out entirely.
     */
    @JSONField(name = "teacherServiceLvelId")
    private int teacherServiceLvelId;

    /**
     * Takes serviceId before levelId and serviceName before levelName, which is not the order the
     * fields are declared in; each argument is still assigned to its matching field by name.
     */
    public MergeCourseRequest(int id, String[] albums, String price, String[] functionclassess, String[] classTypes, String title, String synopsis, int sex, int serviceId, int levelId, String serviceName, String levelName) {
        this.id = id;
        this.albums = albums;
        this.price = price;
        this.functionclassess = functionclassess;
        this.classTypes = classTypes;
        this.title = title;
        this.synopsis = synopsis;
        this.sex = sex;
        this.levelId = levelId;
        this.serviceId = serviceId;
        this.levelName = levelName;
        this.serviceName = serviceName;
    }

    public MergeCourseRequest(String[] albums, String price, String[] functionclassess, String[] classTypes, String title, String synopsis, int sex, int serviceId, int levelId, String serviceName, String levelName,int teacherServiceLvelId) {
        this.albums = albums;
        this.price = price;
        this.functionclassess = functionclassess;
        this.classTypes = classTypes;
        this.title = title;
        this.synopsis = synopsis;
        this.sex = sex;
        this.levelId = levelId;
        this.serviceId = serviceId;
        this.levelName = levelName;
        this.serviceName = serviceName;
        this.teacherServiceLvelId=teacherServiceLvelId;
    }

    @Override
    public String toString() {
        // Starts as null and is returned unchanged if encoding throws, so callers must be ready
        // for a null query string.
        String result=null;
        try {
            // For example, id=-1 gives
            // "albums=...&price=...&...&serviceId=3&teacherServiceLvelId=0&" followed by the
            // parent text, while id=42 gives "id=42&albums=...&...&serviceId=3&" followed by the
            // parent text, with no teacherServiceLvelId.
            switch (id){
                case -1: //添加课程
                    // price is appended as raw text without encoding. title, synopsis, serviceName
                    // and levelName must not be null, because URLEncoder.encode throws
                    // NullPointerException on null, and that exception is not caught here.
                    result="albums="+ StringUtil.parseArray(albums)+ "&" +
                            "price="+ price+ "&" +
                            "functionclassess="+ StringUtil.parseArray(functionclassess)+ "&" +
                            "classTypes="+StringUtil.parseArray(classTypes)+"&" +
                            "title="+ URLEncoder.encode(title,"utf-8")+ "&" +
                            "synopsis="+URLEncoder.encode(synopsis,"utf-8")+"&" +
                            "serviceName="+URLEncoder.encode(serviceName,"utf-8")+"&" +
                            "levelName="+URLEncoder.encode(levelName,"utf-8")+"&" +
                            "sex="+ sex+ "&" +
                            "levelId="+ levelId+ "&" +
                            "serviceId="+ serviceId+"&" +
                            "teacherServiceLvelId="+teacherServiceLvelId+"&"+
                            super.toString();
                    break;
                default: //修改课程
                    result="id="+id+ "&" +
                            "albums="+ StringUtil.parseArray(albums)+ "&" +
                            "price="+ price+ "&" +
                            "functionclassess="+ StringUtil.parseArray(functionclassess)+ "&" +
                            "classTypes="+StringUtil.parseArray(classTypes)+"&" +
                            "title="+ URLEncoder.encode(title,"utf-8")+ "&" +
                            "synopsis="+URLEncoder.encode(synopsis,"utf-8")+"&" +
                            "serviceName="+URLEncoder.encode(serviceName,"utf-8")+"&" +
                            "levelName="+URLEncoder.encode(levelName,"utf-8")+"&" +
                            "sex="+ sex+ "&" +
                            "levelId="+ levelId+ "&" +
                            "serviceId="+ serviceId+"&" +
                            super.toString();
                    break;
            }

        } catch (UnsupportedEncodingException e) {
            // "utf-8" is a charset that every Java platform must support, so this branch is not
            // expected to run in practice.
            e.printStackTrace();
        }
        return result;
    }
}
