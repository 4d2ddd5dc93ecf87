/*
 * Plain holder filled through setters; both fields are null until set. FullScreenViewActivity
 * deletes the file at getFilePath, so that path must name the image on disk.
 */
package com.ralrirex.jaybhimphotoeditorhq.model;

/**
 * One saved image: its file name and absolute path.
 */
public class FileModel {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
