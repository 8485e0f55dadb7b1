package com.lorbenia.mqds.ui.window.address.edit;

import java.util.List;

/**
 * One entry of the region list in assets/region.json: a province holds cities, a city holds its
 * districts.
 */
public class RegionItem {
    private String name;
    private List<RegionItem> children;

    public String getName() {
        return name;
    }

    public List<RegionItem> getChildren() {
        return children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<RegionItem> children) {
        this.children = children;
    }
}
