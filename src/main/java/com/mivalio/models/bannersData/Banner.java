/*
 * One banner read from snake_case keys such as mobile_image and external_link_toggle. It is
 * Serializable so ViewPagerImageAdapter can store it in an ImageFragment's arguments.
 */
package com.mivalio.models.bannersData;

import java.io.Serializable;

public class Banner implements Serializable {
    private String name;
    /**
     * Boxed, so it is null when the key is absent.
     */
    private Integer merchantId;
    private String image;
    private String mobileImage;
    private int externalLinkToggle;
    private String externalLink;

    public String getName() {
        return name;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getImage() {
        return image;
    }

    public String getMobileImage() {
        return mobileImage;
    }

    public int getExternalLinkToggle() {
        return externalLinkToggle;
    }

    public String getExternalLink() {
        return externalLink;
    }
}
