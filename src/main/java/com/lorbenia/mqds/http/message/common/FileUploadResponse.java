/*
 * Reply of a file upload, holding only the uploaded file's url as a string.
 */
package com.lorbenia.mqds.http.message.common;

/**
 * 文件上传返回：图片地址在顶层的 url
 */
public class FileUploadResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
