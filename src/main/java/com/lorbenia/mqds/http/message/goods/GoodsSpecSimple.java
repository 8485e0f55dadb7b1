/*
 * Describes one spec group, with its id, name and type, together with the list of values that can
 * be picked from it. Both this class and its inner SpecValue implement Serializable, which lets
 * GoodsInfoResponse pass a list of these through Parcel.writeList.
 */
package com.lorbenia.mqds.http.message.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 规格对象
 */
public class GoodsSpecSimple implements Serializable {
    /**
     * 规格id
     */
    private int specId;

    /**
     * 规格名称
     */
    private String specName;

    /**
     * 规格分类
     */
    private int specType;

    /**
     * 规格id对应的值列表
     */
    private List<SpecValue> valueList;

    public int getSpecId(){
        return specId;
    }

    public String getSpecName(){
        return specName;
    }

    public int getSpecType(){
        return specType;
    }

    public List<SpecValue> getValueList(){
        return valueList;
    }

    public void setSpecId(int specId){
        this.specId = specId;
    }

    public void setSpecName(String specName){
        this.specName = specName;
    }

    public void setSpecType(int specType){
        this.specType = specType;
    }

    public void setValueList(List<SpecValue> valueList){
        this.valueList = valueList;
    }

    /**
     * 规格值
     */
    public class SpecValue implements Serializable {
        /**
         * 规格图片
         */
        private String specImage;

        /**
         * 规格分类
         */
        private int specType;

        /**
         * 规格值
         */
        private String specValue;

        /**
         * 规格值id
         */
        private int specValueId;

        /**
         * SpecValue is a non-static inner class, so Java serialization of one also writes its
         * hidden reference to the enclosing GoodsSpecSimple; that works only because the outer
         * class is Serializable too.
         */
        public String getSpecImage(){
            return specImage;
        }

        /**
         * specType is stored on each value as well as on the group, and nothing here keeps the two
         * equal.
         */
        public int getSpecType(){
            return specType;
        }

        public String getSpecValue(){
            return specValue;
        }

        public int getSpecValueId(){
            return specValueId;
        }

        public void setSpecImage(String specImage){
            this.specImage = specImage;
        }

        public void setSpecType(int specType){
            this.specType = specType;
        }

        public void setSpecValue(String specValue){
            this.specValue = specValue;
        }

        public void setSpecValueId(int specValueId){
            this.specValueId = specValueId;
        }
    }
}
