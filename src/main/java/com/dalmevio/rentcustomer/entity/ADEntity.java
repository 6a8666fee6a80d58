package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * Holds an image and a link. It is Serializable, so it can be put into a Bundle or Intent extra as
 * is.
 */
public class ADEntity implements ParserEntity, Serializable {

    private String image;

    private String url;

    public ADEntity() {
        super();
    }

    public ADEntity(String image, String url) {
        super();
        this.image = image;
        this.url = url;
    }

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param image
     *            the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
