/*
 * Plain holder filled through setters. Nothing is copied, so getAllItemsInSection returns the very
 * list that was set, and later changes to that list show through. Both fields stay null until set.
 */
package com.ralrirex.jaybhimphotoeditorhq.model;

import java.util.List;

/**
 * One promotion section: its header and the apps listed under it.
 */
public class SectionDataModel {
    private String headerTitle;
    private List<AppModel> allItemsInSection;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public List<AppModel> getAllItemsInSection() {
        return allItemsInSection;
    }

    public void setAllItemsInSection(List<AppModel> allItemsInSection) {
        this.allItemsInSection = allItemsInSection;
    }
}
