/*
 * One purchasable item from productList or listGoldCoin. It carries its SKU (the value
 * ConfirmOrderDto.productSku carries), a name and description, old and current prices as
 * BigDecimal, and the ProductFeatureVO entries it includes.
 */
package com.solneto.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {
    private String sku;
    private String name;
    private String description;
    private BigDecimal oldPrice;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
