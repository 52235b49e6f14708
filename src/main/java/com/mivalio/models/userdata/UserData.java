/*
 * User record nested as data, then vendor_details, then the user's ids, token and first name.
 * Every level is Serializable, so the whole tree can go in an intent.
 */
package com.mivalio.models.userdata;

import java.io.Serializable;

public class UserData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private VendorDetails vendorDetails;

        public VendorDetails getVendorDetails() {
            return vendorDetails;
        }
    }

    public static class VendorDetails implements Serializable {
        private Integer marketplaceUserId;
        private Integer userId;
        private String accessToken;
        private String firstName;

        public Integer getMarketplaceUserId() {
            return marketplaceUserId;
        }

        /**
         * Changes only this in-memory object; nothing here writes it back to the settings.
         */
        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getFirstName() {
            return firstName;
        }
    }
}
