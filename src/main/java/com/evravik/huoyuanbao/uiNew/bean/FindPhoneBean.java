package com.evravik.huoyuanbao.uiNew.bean;

import com.evravik.huoyuanbao.net.NetBaseReq3;

/**
 * Answer of the SMS request: data is the code sent to the phone.
 */
public class FindPhoneBean extends NetBaseReq3<String> {
}
