/*
 * Holds the full detail of one product, including nested lists of images, spec groups, reviews,
 * transactions, inquiries and recommendations, and can be passed between Android components as a
 * Parcelable. writeToParcel flattens every field into a Parcel in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR.createFromParcel, reads them back in
 * exactly that sequence. Parcel stores no field names, so the two methods form one contract:
 * adding, removing or reordering a field in one without the other shifts every later read. The
 * default constructor and the setters let an instance be filled field by field instead.
 */
package com.lorbenia.mqds.http.message.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情信息
 */
public class GoodsInfoResponse implements Parcelable{
    /**
     * 商品ID
     */
    private int goodsId;

    /**
     * 标示对象有无收藏，有收藏有值，无收藏无值
     */
    private Integer favoriteId;

    /**
     * 商品名称
     */
    private String name;

    /**
     * 商品货号
     */
    private String sn;

    /**
     * 商品重量
     */
    private double weight;

    /**
     * 售价
     */
    private double price;

    /**
     * 折扣价
     */
    private double discountPrice;

    /**
     * 市场价
     */
    private double mktprice;

    /**
     * 参数
     */
    private String params;

    /**
     * 规格
     */
    private String specs;

    /**
     * 浏览量
     */
    private int viewCount;

    /**
     * 购买总数
     */
    private int buyCount;

    /**
     * 库存
     */
    private int store;

    /**
     * 页面title
     */
    private String pageTitle;

    /**
     * 元素描述
     */
    private String metaDescription;

    /**
     * 评分
     */
    private double grade;

    /**
     * 评价总数
     */
    private String commentCount;

    /**
     * 缩略图
     */
    private String thumbnail;

    /**
     * 大图
     */
    private String big;

    /**
     * 小图
     */
    private String small;

    /**
     * 原图
     */
    private String original;

    /**
     * 是否有规格
     */
    private int haveSpec;

    /**
     * 交易总数
     */
    private int transactionCount;

    /**
     * 图集
     */
    private List<GoodsGallery> galleryList;

    /**
     * 规格列表
     */
    private List<GoodsSpecSimple> specList;

    /**
     * 商品评价列表
     */
    private List<GoodsComment> goodsCommentList;

    /**
     * 交易列表
     */
    private List<GoodsTransaction> goodsTransactionList;

    /**
     * 商品咨询列表
     */
    private List<GoodsConsult> goodsConsultList;

    /**
     * 推荐商品列表
     */
    private List<RecommendGoodsModel> recList;

    /**
     * Leaves numbers at 0, and favoriteId, every String and every list null until set.
     */
    public GoodsInfoResponse() {
    }

    /**
     * Mirrors writeToParcel read for read. For example, if writeToParcel wrote name before goodsId
     * while this still read goodsId first, readInt would take the start of name's data and every
     * following field would be misaligned.
     */
    protected GoodsInfoResponse(Parcel in) {
        goodsId = in.readInt();
        // readValue returns what writeValue tagged, so a null favoriteId comes back as null and
        // keeps its no-favorite meaning; the cast is needed because readValue returns Object.
        favoriteId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        sn = in.readString();
        weight = in.readDouble();
        price = in.readDouble();
        discountPrice = in.readDouble();
        mktprice = in.readDouble();
        params = in.readString();
        specs = in.readString();
        viewCount = in.readInt();
        buyCount = in.readInt();
        store = in.readInt();
        pageTitle = in.readString();
        metaDescription = in.readString();
        grade = in.readDouble();
        // commentCount travels as a String, unlike the int transactionCount read further down.
        commentCount = in.readString();
        thumbnail = in.readString();
        big = in.readString();
        small = in.readString();
        original = in.readString();
        haveSpec = in.readInt();
        transactionCount = in.readInt();
        // readList fills the list it is given rather than returning one, so each list is created
        // first; as a result every list field is non-null after unparceling, unlike after the
        // default constructor.
        galleryList = new ArrayList<GoodsGallery>();
        // The element class's loader is passed so that elements written through writeValue can be
        // resolved when read.
        in.readList(galleryList, GoodsGallery.class.getClassLoader());
        specList = new ArrayList<GoodsSpecSimple>();
        in.readList(specList, GoodsSpecSimple.class.getClassLoader());
        goodsCommentList = new ArrayList<GoodsComment>();
        in.readList(goodsCommentList, GoodsComment.class.getClassLoader());
        goodsTransactionList = new ArrayList<GoodsTransaction>();
        in.readList(goodsTransactionList, GoodsTransaction.class.getClassLoader());
        goodsConsultList = new ArrayList<GoodsConsult>();
        in.readList(goodsConsultList, GoodsConsult.class.getClassLoader());
        recList = new ArrayList<RecommendGoodsModel>();
        // recList is read last, matching its position at the end of writeToParcel.
        in.readList(recList, RecommendGoodsModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public static final.
     */
    public static final Creator<GoodsInfoResponse> CREATOR = new Creator<GoodsInfoResponse>() {
        @Override
        public GoodsInfoResponse createFromParcel(Parcel in) {
            return new GoodsInfoResponse(in);
        }

        @Override
        public GoodsInfoResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new GoodsInfoResponse[size];
        }
    };

    public String getBig(){
        return big;
    }

    public int getBuyCount(){
        return buyCount;
    }

    public String getCommentCount(){
        return commentCount;
    }

    public double getDiscountPrice(){
        return discountPrice;
    }

    /**
     * Null means the product is not favorited; assigning the result to an int would unbox it and
     * throw NullPointerException in that case.
     */
    public Integer getFavoriteId(){
        return favoriteId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object and in
     * any later writeToParcel; the other list getters behave the same way.
     */
    public List<GoodsGallery> getGalleryList(){
        return galleryList;
    }

    public List<GoodsComment> getGoodsCommentList(){
        return goodsCommentList;
    }

    public List<GoodsConsult> getGoodsConsultList(){
        return goodsConsultList;
    }

    public int getGoodsId(){
        return goodsId;
    }

    public List<GoodsTransaction> getGoodsTransactionList(){
        return goodsTransactionList;
    }

    public double getGrade(){
        return grade;
    }

    public int getHaveSpec() {
        return haveSpec;
    }

    public String getMetaDescription(){
        return metaDescription;
    }

    public double getMktprice(){
        return mktprice;
    }

    public String getName(){
        return name;
    }

    public String getOriginal(){
        return original;
    }

    public String getPageTitle(){
        return pageTitle;
    }

    public String getParams(){
        return params;
    }

    public double getPrice(){
        return price;
    }

    public List<RecommendGoodsModel> getRecList(){
        return recList;
    }

    public String getSmall(){
        return small;
    }

    public String getSn(){
        return sn;
    }

    public List<GoodsSpecSimple> getSpecList(){
        return specList;
    }

    public String getSpecs(){
        return specs;
    }

    public int getStore(){
        return store;
    }

    public String getThumbnail(){
        return thumbnail;
    }

    public int getTransactionCount() {
        return transactionCount;
    }

    public int getViewCount(){
        return viewCount;
    }

    public double getWeight(){
        return weight;
    }

    public void setBig(String big){
        this.big = big;
    }

    public void setBuyCount(int buyCount){
        this.buyCount = buyCount;
    }

    public void setCommentCount(String commentCount){
        this.commentCount = commentCount;
    }

    public void setDiscountPrice(double discountPrice){
        this.discountPrice = discountPrice;
    }

    /**
     * Passing null marks the product as not favorited; writeValue in writeToParcel keeps that null
     * across a Parcel.
     */
    public void setFavoriteId(Integer favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Stores the given list reference without copying; the same holds for every list setter here.
     */
    public void setGalleryList(List<GoodsGallery> galleryList){
        this.galleryList = galleryList;
    }

    public void setGoodsCommentList(List<GoodsComment> goodsCommentList){
        this.goodsCommentList = goodsCommentList;
    }

    public void setGoodsConsultList(List<GoodsConsult> goodsConsultList){
        this.goodsConsultList = goodsConsultList;
    }

    public void setGoodsId(int goodsId){
        this.goodsId = goodsId;
    }

    public void setGoodsTransactionList(List<GoodsTransaction> goodsTransactionList){
        this.goodsTransactionList = goodsTransactionList;
    }

    public void setGrade(double grade){
        this.grade = grade;
    }

    public void setHaveSpec(int haveSpec) {
        this.haveSpec = haveSpec;
    }

    public void setMetaDescription(String metaDescription){
        this.metaDescription = metaDescription;
    }

    public void setMktprice(double mktprice){
        this.mktprice = mktprice;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setOriginal(String original){
        this.original = original;
    }

    public void setPageTitle(String pageTitle){
        this.pageTitle = pageTitle;
    }

    public void setParams(String params){
        this.params = params;
    }

    public void setPrice(double price){
        this.price = price;
    }

    public void setRecList(List<RecommendGoodsModel> recList){
        this.recList = recList;
    }

    public void setSmall(String small){
        this.small = small;
    }

    public void setSn(String sn){
        this.sn = sn;
    }

    public void setSpecList(List<GoodsSpecSimple> specList){
        this.specList = specList;
    }

    public void setSpecs(String specs){
        this.specs = specs;
    }

    public void setStore(int store){
        this.store = store;
    }

    public void setThumbnail(String thumbnail){
        this.thumbnail = thumbnail;
    }

    public void setTransactionCount(int transactionCount) {
        this.transactionCount = transactionCount;
    }

    public void setViewCount(int viewCount){
        this.viewCount = viewCount;
    }

    public void setWeight(double weight){
        this.weight = weight;
    }

    /**
     * 0 tells Android that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; any change here needs
     * the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        // writeValue is used instead of writeInt because favoriteId is a nullable Integer: it
        // writes a type tag first, so null round-trips, whereas writeInt would need unboxing and
        // throw on null.
        dest.writeValue(favoriteId);
        dest.writeString(name);
        dest.writeString(sn);
        dest.writeDouble(weight);
        dest.writeDouble(price);
        dest.writeDouble(discountPrice);
        dest.writeDouble(mktprice);
        dest.writeString(params);
        dest.writeString(specs);
        dest.writeInt(viewCount);
        dest.writeInt(buyCount);
        dest.writeInt(store);
        dest.writeString(pageTitle);
        dest.writeString(metaDescription);
        dest.writeDouble(grade);
        dest.writeString(commentCount);
        dest.writeString(thumbnail);
        dest.writeString(big);
        dest.writeString(small);
        dest.writeString(original);
        dest.writeInt(haveSpec);
        dest.writeInt(transactionCount);
        // writeList writes each element through writeValue, so every element must be of a type
        // Parcel can write: these elements are Serializable.
        dest.writeList(galleryList);
        // The other five lists follow in a fixed order, spec groups, reviews, transactions,
        // inquiries and recommendations, which the constructor reads in the same order.
        dest.writeList(specList);
        dest.writeList(goodsCommentList);
        dest.writeList(goodsTransactionList);
        dest.writeList(goodsConsultList);
        // recList is written last; a list added after it must also be read after recList in the
        // constructor.
        dest.writeList(recList);
    }
}
