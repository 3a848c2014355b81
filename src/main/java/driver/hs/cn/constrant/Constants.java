/*
 * Shared constants for the app: string keys for passing bank, bill, car, driver and picture data
 * and flags such as CAN_EDIT and FROM_INNER, plus integer codes for results and request outcomes.
 * As interface fields, all of them are implicitly public static final.
 */
package driver.hs.cn.constrant;

public interface Constants {


    String READY_UPLAOD_DRIVER = "ready_upload_driver";  //记录是否是本地
    /**
     * NEEDVERTIFY, LOGINSUCCESS, OPERABATCHSUCCESS and OPERAWALLBILLSUCCESS take 10001 to 10004 in
     * turn, so a new code of this kind should pick a value outside that run.
     */
    int NEEDVERTIFY = 10001;
    int LOGINSUCCESS = 10002;
    String PIC_POSITION = "pic_pos";
    /**
     * PIC_DELET_RESULT_CODE and PIC_DELET_REQUEST_CODE share the value 1.
     */
    int PIC_DELET_RESULT_CODE = 1;
    int PIC_DELET_REQUEST_CODE = 1;
    String PIC_LIST = "pic_list";
    String APP_ID = "YOUR_WECHAT_APP_ID";
    String BILL_NUMBER = "billNumber";
    String BANK_NUM = "bank_num";
    String BANK_NAME = "bank_name";
    String BANK_CODE = "bank_code";
    String BANK_OWER = "bank_own";
    String BILL_RECORD = "bill_record";
    String BNAK_PHONE = "bank_phone";
    String BATCH_NUMBER = "batchNumber";
    String ORDER_FINISH = "bill_finish";
    String FROM_INNER = "from_inner";
    String CAN_EDIT = "can_edit";
    String SERVICE_NUM = "10000000000";
    String CHOOSE_CAR = "choose_car";
    String CAR_INFO = "car_info";
    String DRIVER_INFO = "driver_info";
    String PAKAGE_NAME = "driver.hs.cn";
    String REQUSET_VERTIFY = "requset_vertify";
    String OCR_SYS_CODE = "YOUR_OCR_SYS_CODE";
    String OCR_ID_METHOD = "1004";
    String OCR_DRIVER_PERMIT_METHOD = "1003";
    String OCR_DRIVER_LICENCE_METHOD = "1002";
    String OCR_CHEKFOURPARAMS = "10012";
    String WALLBILL_STATUS = "bill_status";   //是否是详情
    /**
     * NONEDATA 401, CAREXIST 402, NETWORKERRO 0 and SUCCESSCODE 200 form a second code set, apart
     * from the 10001 run.
     */
    int NONEDATA = 401;
    int CAREXIST = 402;
    String SCANID = "scanid";
    String SCANDETAIL = "scandetail";
    String CAR_NUM = "car_num";
    String CHEKIDANDPHONE = "1008";
    String CHOOSE_CAR_LEADER = "choose_car_leader";
    int NETWORKERRO = 0;
    int SUCCESSCODE = 200;
    int OPERABATCHSUCCESS = 10003;
    int OPERAWALLBILLSUCCESS = 10004;
    String MSG_ID = "msg_id";
    String CARAVANWAYBILL = "CaravanWaybill";

}
