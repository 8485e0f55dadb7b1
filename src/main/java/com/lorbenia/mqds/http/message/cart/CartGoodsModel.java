/*
 * Holds one cart row as it comes from the cart reply, and the cart screen then changes it in
 * place. Only price, num, isCheck, edit and defspecs have bindable getters and notifying setters.
 * Changing any other field on a row already on screen won't reach its view until the row is bound
 * again. specs and specList are separate holders, and nothing here parses one into the other.
 */
package com.lorbenia.mqds.http.message.cart;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple;

import java.util.List;

/**
 * 购物车商品. Observable: the cart screen changes check, edit, quantity, spec and price in place, so
 * each of those setters notifies the id its row binding reads (10 isCheck, 7 edit, 14 num, 5
 * defspecs, 15 price). edit is local to the screen and never comes from the server.
 */
public class CartGoodsModel extends BaseObservable {
    /**
     * Identifies the row; UpdateCartGoodsNumRequest has a matching cartId field for changing it.
     */
    private int cartId;
    private int goodsId;
    private int productId;
    private String name;
    private String small;
    private double mktprice;
    private double price;
    /**
     * The setter accepts any int, including zero or a negative count, so range checks belong to
     * whoever calls it.
     */
    private int num;
    /**
     * 1 means checked.
     */
    private int isCheck;
    private boolean edit;
    /**
     * The chosen spec values joined with tabs.
     */
    private String defspecs;
    /**
     * 1 means the goods has specs to choose.
     */
    private int haveSpec;
    /**
     * JSON text of the goods' List of GoodsSpec; it may carry backslashes.
     */
    private String specs;
    /**
     * Kept apart from specs: setting either one leaves the other untouched.
     */
    private List<GoodsSpecSimple> specList;

    public int getCartId() {
        return cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getSmall() {
        return small;
    }

    public double getMktprice() {
        return mktprice;
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    @Bindable
    public int getNum() {
        return num;
    }

    @Bindable
    public int getIsCheck() {
        return isCheck;
    }

    @Bindable
    public boolean isEdit() {
        return edit;
    }

    @Bindable
    public String getDefspecs() {
        return defspecs;
    }

    public int getHaveSpec() {
        return haveSpec;
    }

    public String getSpecs() {
        return specs;
    }

    public List<GoodsSpecSimple> getSpecList() {
        return specList;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setMktprice(double mktprice) {
        this.mktprice = mktprice;
    }

    public void setPrice(double price) {
        this.price = price;
        // The field is stored before the notice, so a binding that reads getPrice on the notice
        // sees the new value; every other notifying setter follows the same order.
        notifyPropertyChanged(15);
    }

    public void setNum(int num) {
        this.num = num;
        // The id passed must be the one the row binding reads; with a wrong id the field changes
        // while the shown quantity stays stale.
        notifyPropertyChanged(14);
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
        notifyPropertyChanged(10);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyPropertyChanged(7);
    }

    public void setDefspecs(String defspecs) {
        this.defspecs = defspecs;
        notifyPropertyChanged(5);
    }

    public void setHaveSpec(int haveSpec) {
        this.haveSpec = haveSpec;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setSpecList(List<GoodsSpecSimple> specList) {
        this.specList = specList;
    }
}
