package com.evravik.huoyuanbao.uiNew.bean;

import com.evravik.huoyuanbao.net.NetBaseReq2;

/**
 * Answer of the SMS request: whether the code was sent. The code itself goes only to the phone.
 */
public class FindPhoneBean extends NetBaseReq2 {
}
