/*
 * Holds one node of a category tree: childList contains further Category objects of the same type,
 * so a whole hierarchy is walked by recursing through getChildList on each child.
 */
package com.lorbenia.mqds.http.message.category;

import java.util.List;

/**
 * 分类对象
 */
public class Category{
    /**
     * The key is kept as a String, not a number.
     */
    private String catId;//主键

    private String name;//分类名称

    private List<Category> childList;//下级分类

    private String image;

    public String getCatId(){
        return catId;
    }

    public List<Category> getChildList(){
        return childList;
    }

    public String getImage(){
        return image;
    }

    public String getName(){
        return name;
    }

    public void setCatId(String catId){
        this.catId = catId;
    }

    public void setChildList(List<Category> childList){
        this.childList = childList;
    }

    public void setImage(String image){
        this.image = image;
    }

    public void setName(String name){
        this.name = name;
    }
}
