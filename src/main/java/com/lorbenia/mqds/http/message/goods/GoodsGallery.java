/*
 * One gallery picture of a goods in four sizes, each kept as its own string. It is Serializable
 * and has only String fields, so Java's default serialized form covers it without extra code; any
 * field added later must be serializable too.
 */
package com.lorbenia.mqds.http.message.goods;

import java.io.Serializable;

/**
 * 商品相册图片. The goods page shows big; the other sizes are the same picture as in
 * GoodsInfoResponse.
 */
public class GoodsGallery implements Serializable {
    private String thumbnail;
    private String small;
    private String big;
    private String original;

    public String getBig(){
        return big;
    }

    public String getOriginal(){
        return original;
    }

    public String getSmall(){
        return small;
    }

    public String getThumbnail(){
        return thumbnail;
    }

    public void setBig(String big){
        this.big = big;
    }

    public void setOriginal(String original){
        this.original = original;
    }

    public void setSmall(String small){
        this.small = small;
    }

    public void setThumbnail(String thumbnail){
        this.thumbnail = thumbnail;
    }
}
