package com.zentaria.iportal.bean;

/**
 * An order of GetMyOrderResult: id = OrderNO, stock = OrderURL, price = PicURL,
 * code = ProductDesc, name = ProductName.
 */
public class ProductItem {

    private String id;
    private String stock;
    private String price;
    private String code;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * OrderAdapter reads an order under these names: OrderURL (stock) as detailUrl,
     * PicURL (price) as imageUrl, ProductName (name) as title, OrderNO (id) as date
     * and ProductDesc (code) as message.
     */
    public String getDetailUrl() {
        return stock;
    }

    public String getImageUrl() {
        return price;
    }

    public String getTitle() {
        return name;
    }

    public String getDate() {
        return id;
    }

    public String getMessage() {
        return code;
    }
}
