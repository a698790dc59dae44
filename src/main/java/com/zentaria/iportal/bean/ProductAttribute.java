package com.zentaria.iportal.bean;

/**
 * A draw record of GetDrawLogResult: name = DRAW_TITLE, stock = AWARD_NAME,
 * label = AWARD_NUM, price = DRAW_DATE, code = DRAW_BG_PIC.
 */
public class ProductAttribute {

    private String name;
    private String stock;
    private String label;
    private String price;
    private String code;

    public void setName(String name) {
        this.name = name;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * PrizeAdapter reads a draw record under these names: DRAW_TITLE (name) as
     * goodsName, AWARD_NUM (label) as hbNumber and DRAW_BG_PIC (code) as imageUrl.
     */
    public String getGoodsName() {
        return name;
    }

    public String getHbNumber() {
        return label;
    }

    public String getImageUrl() {
        return code;
    }
}
