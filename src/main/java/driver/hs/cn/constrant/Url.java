/*
 * Endpoint addresses for the app's server calls. Each one except the three agreement and privacy
 * pages is HTTP_ADDRESS followed by a path. Waybill, message, track and shipment calls sit under
 * cms/caravan/waybill/. Account, car, bank and wallet calls sit under cms/caravan/. OCR calls use
 * cms/ocr/, and file uploads use cms/ directly. Because each value is built by string
 * concatenation, changing HTTP_ADDRESS moves every derived endpoint together.
 */
package driver.hs.cn.constrant;

public interface Url {
     /**
      * Base for every derived endpoint below. Its trailing slash must stay, because each path is
      * appended with no leading slash. For example, LOGIN becomes the base followed by
      * cms/caravan/login.
      */
     String HTTP_ADDRESS = "https://api.example/";
    String MSG_COUNT = HTTP_ADDRESS+"cms/caravan/waybill/queryCountMsg";
    String LOGIN_OUT = HTTP_ADDRESS+"cms/caravan/exit";
    /**
     * These three page addresses are absolute and do not use HTTP_ADDRESS. They point to a
     * separate host and select the page through a fragment route after the hash.
     */
    String USER_AGREEMENT = "https://h5.example/#/regAgreement";
    String ZUS_USERPROTOCOL  = "https://h5.example/#/xieyi";  //用户协议
    String USER_PROTOCOL  = "https://h5.example/#/user";  //用户个人隐私
    String APP_UPDATE =  HTTP_ADDRESS+ "cms/caravan/synAppVersions";
    String BIND_BANK_CARD = HTTP_ADDRESS+"cms/caravan/bindBankCard";
    String VERTIFY_CODE = HTTP_ADDRESS+"cms/caravan/sendSmsCode";
    String LOGIN = HTTP_ADDRESS+"cms/caravan/login";
    String REGISTER = HTTP_ADDRESS+"cms/caravan/resister";
    String ADD_DRIVER = HTTP_ADDRESS+"cms/caravan/saveDriver";
    String ADD_CAR = HTTP_ADDRESS+"cms/caravan/saveCar";
    String QUERYDRIVER_INFO =  HTTP_ADDRESS+"cms/caravan/queryDriver";
    String QUERY_NEW_MESSAGE=  HTTP_ADDRESS+"cms/caravan/waybill/queryNewMessage";  //查询最新的一条消息
    String QUERYBILL_LIST = HTTP_ADDRESS+"cms/caravan/myBill";

    String QUERY_MSG_LIST =HTTP_ADDRESS + "cms/caravan/waybill/queryMessageList";

    String MSG_DETAIL =HTTP_ADDRESS + "cms/caravan/waybill/queryMessageDetails";

    String WAYBILLTRACK=HTTP_ADDRESS+"cms/caravan/waybill/waybillTrack";

    String CARINFORMATION=HTTP_ADDRESS+"cms/caravan/getCarInformation";//查询车辆详细信息

    String UNBIND_BANK_CARD = HTTP_ADDRESS+"cms/caravan/unbindBankCard";

    String QUERY_BANK_CARD = HTTP_ADDRESS + "cms/caravan/bankCard";  //查询银行卡信息
    String QUERY_CAR = HTTP_ADDRESS+"cms/caravan/queryCar";
    String QUERYCARISONLY = HTTP_ADDRESS+"cms/caravan/queryCarIsOnly"; //车牌号

    /**
     * UPLOAD_OCR, OCR_ZUSE_PIC and UPLOAD_PICTURE sit directly under cms/ rather than under
     * cms/caravan/.
     */
    String UPLOAD_OCR = HTTP_ADDRESS+"cms/uploadOCR";
    String RESET_PWD = HTTP_ADDRESS+"cms/caravan/updatePassword";  //忘记密码

    String CONFIRM_SHIPMENT = HTTP_ADDRESS + "cms/caravan/waybill/confirmShipment";  //根据运单号装货

    String DISCERNBINDBANKCARD = HTTP_ADDRESS + "cms/caravan/discernBindBankCard";  //识别银行卡

    String REPORTSTATUS = HTTP_ADDRESS+"cms/caravan/waybill/reportStatus"; //上报

    String EVALUATE= HTTP_ADDRESS +"cms/caravan/waybill/evaluate";  //货主对本次运输评价


    String SET_PWD = HTTP_ADDRESS + "cms/caravan/setPass";  //密码的输入
    /**
     * ELEMENTS_CHECK and OCR_TOKEN share the cms/ocr/ prefix, apart from the caravan groups.
     */
    String  ELEMENTS_CHECK =HTTP_ADDRESS+"cms/ocr/elementsCheck";

    String UPDATE_PWD = HTTP_ADDRESS+"cms/caravan/resetPassword";  //修改密码
    String SIGN_CONTRACT = HTTP_ADDRESS+"cms/caravan/contract";

    /**
     * Belongs to the waybill group by its path, although its constant name carries no waybill
     * prefix, so group endpoints by path rather than by name.
     */
    String UPLOAD_LOCATION = HTTP_ADDRESS+"cms/caravan/waybill/synchronizedWaybillTrack";
    String QUERYWALLET_INFO = HTTP_ADDRESS + "cms/caravan/wallet";

    String GETDRIVERQRCODE = HTTP_ADDRESS + "cms/caravan/getDriverQrCode"; // 二维码

    String GETLINEQRCODEID = HTTP_ADDRESS + "cms/caravan/waybill/getLineQrCodeId";  //老板扫描车主的二维码

    String GETLEADERSBYLINEID = HTTP_ADDRESS + "cms/caravan/waybill/getLeadersByLineId";  //老板列表效验

    String CREATELINEWAYBILL = HTTP_ADDRESS + "cms/caravan/waybill/createLineWaybill";  //提交一口价运单

    String GETCUSTOMERID = HTTP_ADDRESS + "cms/caravan/waybill/getCustomerId";  //大客户 id

    String GETINTRANSITWAYBILL = HTTP_ADDRESS + "cms/caravan/waybill/getIntransitWaybill"; //在途运单

    String UPLOADINVOICE = HTTP_ADDRESS+"cms/caravan/waybill/uploadInvoice";  //上传发票
    String SYNCPROVINCEPLATFORMINFOR = HTTP_ADDRESS+"cms/caravan/waybill/syncProvincePlatformInfor";

    String WAYBILL_DETAILS = HTTP_ADDRESS+"cms/caravan/waybill/waybillDetails";

    String WALL_BILL_LIST = HTTP_ADDRESS+"cms/caravan/waybill/waybillList";  //全部单据列表

    String BATCHNUMBER=HTTP_ADDRESS +"cms/caravan/waybill/batchNumber";

    String CONFIRM_SHIPMENTBATCH = HTTP_ADDRESS+"cms/caravan/waybill/confirmShipmentBatch"; //多个订单装车



    String WAYBILL_RECORD= HTTP_ADDRESS+"cms/caravan/waybill/waybillRecord";
    String CAROCRTYPE= HTTP_ADDRESS+"cms/caravan/caravan/carOcrType";


    String OCR_TOKEN = HTTP_ADDRESS +"cms/ocr/requestToken";  //获取自己的 token
    String OCR_ZUSE_PIC = HTTP_ADDRESS + "cms/uploadZeusFile";

    String UPLOAD_PICTURE = HTTP_ADDRESS + "cms/uploadPicture";  //上传完自己的

}
