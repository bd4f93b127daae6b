/*
 * Answer of the file upload request: the base code, success and msg plus one DataDTO telling where
 * the stored file is served. Its five fields match ImageInfo's setters, so they can be copied into
 * a proof photo one by one.
 */
package com.evravik.huoyuanbao.net.bean;

import com.evravik.huoyuanbao.net.NetBaseReq3;

/**
 * Answer of put-file: where the stored file is served.
 */
public class NetUploadFile extends NetBaseReq3<NetUploadFile.DataDTO> {

    public static class DataDTO {
        private String link;
        private String attachId;
        private String domain;
        private String name;
        private String originalName;

        public String getLink() {
            return link;
        }

        public String getAttachId() {
            return attachId;
        }

        public String getDomain() {
            return domain;
        }

        public String getName() {
            return name;
        }

        public String getOriginalName() {
            return originalName;
        }
    }
}
