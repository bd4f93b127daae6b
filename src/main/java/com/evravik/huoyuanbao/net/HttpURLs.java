/*
 * Collects the server addresses the app calls as string constants, nearly all built by appending a
 * path to BaseUrl, so the server host is set in one place. The paths group into driver account and
 * vehicle calls, order and transport calls, comments and account history, fuel-station calls and a
 * purchase-center block. A few document pages use a separate host, and tenantId is a standalone
 * value that is not joined into any address here. There are no methods: callers read the fields
 * directly when building requests.
 */
package com.evravik.huoyuanbao.net;

public class HttpURLs {

    /**
     * BaseUrl and the final fields built from it are compile-time constant expressions, so Java
     * copies their values into every class that reads them. A change to BaseUrl takes effect in
     * those callers only after they are recompiled, not just this class.
     */
    public static final String BaseUrl = "http://api.example";
    /**
     * Held as a string and never concatenated into any address in this class; a request that needs
     * it must carry it separately.
     */
    public static final String tenantId = "485296";


    /**
     * Each address is BaseUrl followed directly by its path, with no separator added. For example,
     * ProtocolList resolves to BaseUrl plus /api/httx-driver/mobile/driver/receiverProtocolList,
     * so every appended path must begin with a slash.
     */
    public static final String ProtocolList = BaseUrl + "/api/httx-driver/mobile/driver/receiverProtocolList";//    协议列表

    /**
     * Ends with a slash, unlike BaseUrl, so a path appended to host should start without one.
     */
    public static final String host = BaseUrl + "/api/";
    public static final String getCity = BaseUrl + "/api/httx-system/region/select";
    public static final String linkService = BaseUrl + "/api/httx-system/tenant/info";  //获取客服电话等
    /**
     * Ends in a question mark, so query parameters are appended directly after it with no extra
     * separator.
     */
    public static final String changePassword = BaseUrl + "/api/httx-user/update-password?";
    public static final String USER_GETPHONE =BaseUrl + "/api/httx-user/getPhone";        //获取服务电话
    public static final String USER_GETPHONE_AUTO =BaseUrl + "/api/httx-driver/mobile/driver/getDriverPhone";        //获取自动生成的服务电话

    public static final String login = BaseUrl + "/api/httx-auth/oauth/token";
    public static final String register = BaseUrl + "/api/httx-driver/mobile/driver/register";
    public static final String searchBroker = BaseUrl + "/api/httx-driver/mobile/driver/queryLeader";

    public static final String driverDetail = BaseUrl + "/api/httx-driver/mobile/driver/detail";
    public static final String updateDriver = BaseUrl + "/api/httx-driver/mobile/driver/update";
    public static final String uploadFile = BaseUrl + "/api/httx-resource/oss/endpoint/put-file";
    public static final String update = BaseUrl + "/api/httx-business/appversion/driverAppVersion";
    public static final String addBankCard = BaseUrl + "/api/httx-driver/mobile/driver/bankcard/submit";//银行
    public static final String bankCardDetail = BaseUrl + "/api/httx-driver/mobile/driver/bankcard/detail";
    public static final String addCarInfo = BaseUrl + "/api/httx-driver/mobile/driver/vehicle/save";
    /**
     * carInfo and carDetail hold identical strings, so both names reach the same endpoint;
     * changing one path does not change the other.
     */
    public static final String carInfo = BaseUrl + "/api/httx-driver/mobile/driver/vehicle/detail";

    public static final String updateCarInfo = BaseUrl + "/api/httx-driver/mobile/driver/vehicle/edit";
    public static final String carDetail = BaseUrl + "/api/httx-driver/mobile/driver/vehicle/detail";
    public static final String myCarList = BaseUrl + "/api/httx-driver/mobile/driver/myVehicleList";
    public static final String myCarCheck = BaseUrl + "/api/httx-driver/mobile/driver/myVehicleList/binding";
    public static final String myCarDel = BaseUrl + "/api/httx-driver/mobile/driver/myVehicleList/del";



    public static final String goodsList = BaseUrl + "/api/httx-driver/mobile/driver/order/list";
    public static final String goodsInfoDetail = BaseUrl + "/api/httx-driver/mobile/driver/order/detail";
    public static final String takeGoods = BaseUrl + "/api/httx-driver/mobile/driver/transport/submit";//抢单接口
    public static final String contractList = BaseUrl + "/api/httx-driver/mobile/driver/contractList";//合同列表
    public static final String submitDeal = BaseUrl + "/api/httx-driver/mobile/driver/signSubmitDeal";//签合同
    public static final String relieveDeal = BaseUrl + "/api/httx-driver/mobile/driver/relieveDeal";//解除合同

    public static final String transport = BaseUrl + "/api/httx-driver/mobile/driver/transport/current";
    public static final String transportDetail = BaseUrl + "/api/httx-driver/mobile/driver/transport/detail";
    /**
     * historyRecords further down holds the same string as transportList.
     */
    public static final String transportList = BaseUrl + "/api/httx-driver/mobile/driver/transport/list";
    public static final String transportLoading = BaseUrl + "/api/httx-driver/mobile/driver/transport/loading";
    public static final String transportUnloading = BaseUrl + "/api/httx-driver/mobile/driver/transport/unloading";


    public static final String complaintList = BaseUrl + "/api/httx-driver/mobile/driver/complaintlist";
    public static final String complaintDetail = BaseUrl + "/api/httx-driver/mobile/driver/complaintdetail";
    public static final String ensureOil = BaseUrl + "/api/httx-driver/mobile/driver/oilPriceCancel";
    public static final String locationPush = BaseUrl + "/api/httx-driver/mobile/driver/locationPush";
    public static final String historyRecords = BaseUrl + "/api/httx-driver/mobile/driver/transport/list";
    public static final String cancelTransport = BaseUrl + "/api/httx-driver/mobile/driver/transport/cancel";

    //消息评论
    public static final String commentList = BaseUrl + "/api/httx-driver/mobile/driver/customer/valuate";//客户列表
    public static final String commentCommit = BaseUrl + "/api/httx-driver/mobile/driver/transport/valuate";//提交评论

    public static final String transactionHistoryV3 = BaseUrl + "/api/httx-driver/mobile/driver/account/history/list";//交易历史
    public static final String accountDetail = BaseUrl + "/api/httx-driver/mobile/driver/account/detail";//账户明细

    public static final String withdraw= BaseUrl + "/api/httx-driver/mobile/driver/withdraw";//提现

    public static final String getLeaderList = BaseUrl + "/api/httx-driver/mobile/driver/leaderList";

    /**
     * These four are complete page addresses on a different host, not paths under BaseUrl, so
     * changing BaseUrl leaves them unchanged.
     */
    public static final String 用户协议 = "http://docs.example/xieyi/app/sj-yhxy.html";
    public static final String 交易规则 = "http://docs.example/xieyi/app/sj-jygz.html";
    public static final String 用户隐私协议 = "http://docs.example/xieyi/app/sj-ysxy.html";
    public static final String 常见问题 = "http://docs.example/xieyi/app/cjwt/cjwt.html";

    /**
     * banner
     */
    public static final String bannerList = BaseUrl + "/api/httx-platform/appdriverapi/ad/list";
    /**
     * Both SMS code addresses share the sendSms path and differ only in the final segment.
     */
    public static final String USER_AUTH_CODE =BaseUrl + "/api/httx-tripartite/sendSms/getAliSms";        //短信验证码
    public static final String USER_GETCODE_AUTO =BaseUrl + "/api/httx-tripartite/sendSms/getAliSms_bankAccount";        //银行账户短信验证码


    /**
     * 汽车类型查询
     */
    public static final String dictionaryType = BaseUrl + "/api/httx-system/dict-biz/dictionary";//汽车类型查询
    /**
     * 汽车状态查询
     */
    public static final String dictionary = BaseUrl + "/api/httx-system/dict-biz/dictionary";//汽车状态查询



    /**
     * The fuel-station and fuel-order addresses all sit under the httx-petrol service.
     */
    public static final String oilListV3=BaseUrl + "/api/httx-petrol/gassku/list";//油站列表查询接口
    public static final String oilTypeV3 =BaseUrl + "/api/httx-petrol/gassku/dicoiltype";//	根据油站Id查询油站对应的所有油品数据
    public static final String oilStationListV3=BaseUrl + "/api/httx-petrol/gasmerchant/gasList";//非团油的加油站
    public static final String oilStationDetailV3=BaseUrl + "/api/httx-petrol/gasmerchant/detail";//	根据ID获取加油站
    public static final String oilOrderSaveV3=BaseUrl + "/api/httx-petrol/gasorder/save";//加油订单保存
    public static final String oilOrderDetailV3=BaseUrl + "/api/httx-petrol/gasorder/detail";//加油订单详情
    public static final String oilGradeV3 =BaseUrl + "/api/httx-petrol/gassku/dicoilno";//根据油站id查询油品
    public static final String oilOrderListV3=BaseUrl + "/api/httx-petrol/gasorder/listByDriver";//依据司机查询加油订单

    public static final String isNormalOrder=BaseUrl + "/api/httx-business/sysOff/getAppMadeUser";       //判断司机是正常下单还是取“公司”投单
    //是否称重
    public static final String onIsWeigh=BaseUrl+"/api/httx-open/properties/getPassCarrierId";//获取开关是否称重
    public static final String onOpen=BaseUrl+"/api/httx-business/tenantoffconfig/booleanByCode";//在线签合同开关
    public static final String USER_RESET_PASS = BaseUrl + "/api/httx-user/resetPasswordByCode";


    /**
     * 购买中心接口
     */
    public static String oilPayPwdIsTrue = BaseUrl + "/api/httx-driver/mobile/driver/oilPayPwdIsTrue";//	油卡密码校验
    /**
     * Most fields in this block are not final. They are evaluated once when the class initializes,
     * are not copied into callers at compile time, and can be reassigned at runtime, which changes
     * the address for every later reader.
     */
    public static String oilList = BaseUrl + "/api/httx-tripartite/tripartite/tuanyou/gasInfoPage";//油卡列表
    public static String payCallbackApi = BaseUrl + "/api/httx-platform/appdriverapi/tuanyou/payCallbackApi";//支付完成回调通知接口
    public static String generateOrder = BaseUrl + "/api/httx-platform/appdriverapi/tuanyou/generateOrder";//生成订单
    public static String infoFeePay = BaseUrl + "/api/httx-driver/mobile/driver/infoFeePay";//信息费支付
    public static String weiXinPay = BaseUrl + "/api/httx-driver/mobile/driver/oilCardTop";//微信支付
    public static String tuanyouOrderPage = BaseUrl + "/api/httx-platform/appdriverapi/tuanyou/tuanyouOrderPage";//获取当前司机油卡订单
    public static String queryGasInfoById = BaseUrl + "/api/httx-tripartite/tripartite/tuanyou/queryGasInfoById";//获取当前油卡信息
    public static String getWayBillCountCurDr = BaseUrl + "/api/httx-driver/mobile/driver/transport/getWayBillCountCurDr";

    //    是否设置支付密码
    public static String queryIsOilPayPwd = BaseUrl + "/api/httx-driver/mobile/driver/queryIsOilPayPwd";
    /**
     * Holds the same string as queryIsOilPayPwd, but it is final. Reassigning queryIsOilPayPwd at
     * runtime leaves isSetPwd pointing at the original address.
     */
    public static final String isSetPwd = BaseUrl + "/api/httx-driver/mobile/driver/queryIsOilPayPwd";
    //    添加支付密码
    public static String addOilPayPwd = BaseUrl + "/api/httx-driver/mobile/driver/addOilPayPwd";
    //    修改支付密码
    public static String editOilPayPwd = BaseUrl + "/api/httx-driver/mobile/driver/editOilPayPwd";

    //    投诉添加
    public static final String Complaint = BaseUrl + "/api/httx-driver/mobile/driver/complaint";
}
