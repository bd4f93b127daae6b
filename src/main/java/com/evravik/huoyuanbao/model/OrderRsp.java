/*
 * Read-only holder for one record of a page of orders: the customer name, the QR code link, and
 * the send and receive province and city names. With no setters or constructors, its values are
 * only ever filled by reflection-based parsing.
 */
package com.evravik.huoyuanbao.model;

/**
 * A page of the driver's orders; only a record's QR code and route are used here.
 */
public class OrderRsp {

    /**
     * Declares no fields of its own; it only nests RecordsDTO.
     */
    public static class DataDTO {

        public static class RecordsDTO {
            /**
             * Province and city arrive as separate names for each end, so any route text has to be
             * joined from these four getters.
             */
            private String qrcodeUrl;
            private String customerName;
            private String sendCityName;
            private String sendProvinceName;
            private String receiveCityName;
            private String receiveProvinceName;

            public String getQrcodeUrl() {
                return qrcodeUrl;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getSendCityName() {
                return sendCityName;
            }

            public String getSendProvinceName() {
                return sendProvinceName;
            }

            public String getReceiveCityName() {
                return receiveCityName;
            }

            public String getReceiveProvinceName() {
                return receiveProvinceName;
            }
        }
    }
}
