/*
 * Holds the proof-photo type that the order and upload code share, nested under DataDTO. ImageInfo
 * carries a stored file's link, attach id, domain and names, plus a local tag that is never part
 * of an upload answer.
 */
package com.evravik.huoyuanbao.ui.carriage.bean;

/**
 * A transport order's detail; only its attachment type is used here.
 */
public class NetTransportDetail {

    public static class DataDTO {

        /**
         * A proof photo. tag 1 marks the grid's add cell, which is never sent.
         */
        public static class ImageInfo {
            private String link;
            private String attachId;
            private String domain;
            private String name;
            private String originalName;
            /**
             * Stays 0 for a real photo. It is 1 only when an item is built through the tag
             * constructor as the grid's add cell.
             */
            private int tag;

            /**
             * No-argument constructor for parsing, and for building a photo from an upload answer
             * through the setters; tag stays 0.
             */
            public ImageInfo() {
            }

            public ImageInfo(int tag) {
                this.tag = tag;
            }

            /**
             * The link is the only field read back here; AddImageV3Adapter loads it into each
             * photo cell.
             */
            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setAttachId(String attachId) {
                this.attachId = attachId;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public int getTag() {
                return tag;
            }
        }
    }
}
