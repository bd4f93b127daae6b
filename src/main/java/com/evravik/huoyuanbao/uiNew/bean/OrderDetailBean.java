/*
 * Answer of the order detail request: the base code, success and msg plus one DataBean. DataBean
 * holds what was last submitted for despatch and receipt (photo lists, times and values), the
 * weighbridge number and operator, the rough weight and tare, and the product unit.
 */
package com.evravik.huoyuanbao.uiNew.bean;

import com.evravik.huoyuanbao.net.NetBaseReq3;
import com.evravik.huoyuanbao.ui.carriage.bean.NetTransportDetail;

import java.util.List;

/**
 * A transport order with what was last submitted for its loading and unloading.
 */
public class OrderDetailBean extends NetBaseReq3<OrderDetailBean.DataBean> {

    /**
     * Read-only; every value comes from the answer, and a key the answer leaves out reads back as
     * null.
     */
    public static class DataBean {
        private String carrierId;
        /**
         * Proof photos of the loading side as ImageInfo items; receiptAttach holds those of the
         * unloading side.
         */
        private List<NetTransportDetail.DataDTO.ImageInfo> despatchAttach;
        /**
         * Times and values are kept as the text the answer gives; nothing here parses them.
         */
        private String despatchActualTime;
        private String despatchActual;
        private List<NetTransportDetail.DataDTO.ImageInfo> receiptAttach;
        private String goodsReceiptTime;
        private String goodsReceipt;
        private String weightNo;
        private String operator;
        /**
         * Double rather than double, so a weight the answer leaves out stays null instead of 0.
         * DoubleUtil.onSetDouble turns null into "" and 12.50 into "12.5".
         */
        private Double roughWeight;
        private Double tare;
        private String productUnit;

        public String getCarrierId() {
            return carrierId;
        }

        public List<NetTransportDetail.DataDTO.ImageInfo> getDespatchAttach() {
            return despatchAttach;
        }

        public String getDespatchActualTime() {
            return despatchActualTime;
        }

        public String getDespatchActual() {
            return despatchActual;
        }

        public List<NetTransportDetail.DataDTO.ImageInfo> getReceiptAttach() {
            return receiptAttach;
        }

        public String getGoodsReceiptTime() {
            return goodsReceiptTime;
        }

        public String getGoodsReceipt() {
            return goodsReceipt;
        }

        public String getWeightNo() {
            return weightNo;
        }

        public String getOperator() {
            return operator;
        }

        public Double getRoughWeight() {
            return roughWeight;
        }

        public Double getTare() {
            return tare;
        }

        public String getProductUnit() {
            return productUnit;
        }
    }
}
