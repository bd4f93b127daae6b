package com.evravik.huoyuanbao.uiNew.bean;

import com.evravik.huoyuanbao.net.NetBaseReq3;

import java.util.List;

/**
 * The carrier ids whose orders need weighbridge data.
 */
public class CarrierIdBean extends NetBaseReq3<List<String>> {
}
