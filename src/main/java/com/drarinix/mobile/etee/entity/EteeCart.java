/*
 * Maps one shopping cart line to the EteeCart table through ActiveAndroid. Product id, color and
 * size identify the line. It also stores count, price, image URLs and local paths, custom and
 * preferential flags, and a raw byte column for product data.
 */
package com.drarinix.mobile.etee.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "EteeCart")
public class EteeCart extends Model {

    @Column(name = "productId")
    public String productId;

    @Column(name = "count")
    public int count;

    @Column(name = "color")
    public String color;

    @Column(name = "price")
    public float price;

    @Column(name = "size")
    public String size;

    @Column(name = "picture")
    public String picture;

    @Column(name = "previewUrl")
    public String previewUrl;

    @Column(name = "printShapeUrl")
    public String printShapeUrl;

    @Column(name = "isCustom")
    public boolean isCustom;

    @Column(name = "previewPath")
    public String previewPath;

    @Column(name = "printShapePath")
    public String printShapePath;

    @Column(name = "isPreferential")
    public boolean isPreferential;

    @Column(name = "product")
    public byte[] product;
}
