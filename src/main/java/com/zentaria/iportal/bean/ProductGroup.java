/*
 * Holds a my-orders reply: two status strings and the order list, each stored and returned as
 * given and null until set.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * My orders (GetMyOrderResult): title = IsOK, code = Msg.
 */
public class ProductGroup {

    private String title;
    private String code;
    /**
     * Kept by reference; setProducts does not copy the list.
     */
    private List<ProductItem> products;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<ProductItem> products) {
        this.products = products;
    }
}
