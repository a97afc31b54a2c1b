// Stand-in for xUtils3, written from the app's callers.
package org.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for xUtils3's RequestParams: the address of one x.http() request, its body parameters
 * (text, or files, which make the POST multipart) and, for a download, the file to save to and
 * whether to resume from that file's length (default true).
 */
public class RequestParams {
    private final String uri;
    private final Map<String, Object> bodyParams = new LinkedHashMap<>();
    private boolean multipart;
    private String saveFilePath;
    private boolean autoResume = true;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.put(name, file);
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    Map<String, Object> getBodyParams() {
        return bodyParams;
    }

    boolean isMultipart() {
        return multipart || hasFile();
    }

    private boolean hasFile() {
        for (Object v : bodyParams.values()) {
            if (v instanceof File) return true;
        }
        return false;
    }

    String getSaveFilePath() {
        return saveFilePath;
    }

    boolean isAutoResume() {
        return autoResume;
    }
}
