package com.evravik.huoyuanbao.ui.me.entity;

import com.evravik.huoyuanbao.net.NetBaseReq3;

import java.util.List;

/**
 * A dictionary of the platform (bank codes, units...): key and shown value.
 */
public class NetCarSort extends NetBaseReq3<List<NetCarSort.DataDTO>> {

    public static class DataDTO {
        private String dictKey;
        private String dictValue;

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
