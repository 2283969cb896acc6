package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for xUtils' RequestParams: the files of a multipart body.
 */
public class RequestParams {
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    public Map<String, File> getFileParams() {
        return files;
    }
}
