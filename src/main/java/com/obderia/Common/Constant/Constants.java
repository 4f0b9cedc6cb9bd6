/*
 * Holds the app's shared string and int constants as public static fields: request action names,
 * storage and preference keys, order status labels, tab and mode codes, and location field names.
 * None of the fields are final, so any code can reassign them at runtime, and every reader then
 * sees the new value.
 */
package com.obderia.Common.Constant;

/**
 * 常量
 */
public class Constants {

    /**
     * Each action constant's value is its name with "=" in front, but this one holds "=getSmsCode"
     * rather than "=getRegCode".
     */
    public static String getRegCode = "=getSmsCode";
    public static String register = "=register";

    public static String login = "=login";
    public static String getHomeView = "=getHomeView";
    public static String logout = "=logout";
    public static String rePassword = "=rePassword";
    public static String findPassword = "=findPassword";
    public static String setReference = "=setReference";

    public static String getCargoList = "=getCargoList";

    public static String getMessageList = "=getMessageList";
    public static String getUserInfo = "=getUserInfo";
    public static String getTruckBrand = "=getTruckBrand";
    public static String reUserInfo = "=reUserInfo";
    public static String uploadImg = "=uploadImg";

    public static String postFeedback = "=postFeedback";
    public static String withdraw = "=withdraw";
    public static String getCargoView = "=getCargoView";
    public static String getWaitAppraiseView = "=getWaitAppraiseView";
    public static String getAppraiseView = "=getAppraiseView";
    public static String postAppraise = "=postAppraise";
    public static String confirmArrive = "=confirmArrive";
    public static String confirmReceive = "=confirmReceive";
    public static String getMessageView = "=getMessageView";
    public static String getBalanceList = "=getBalanceList";
    public static String getScoreList = "=getScoreList";

    public static String setStatus = "=setStatus";
    public static String postPosition = "=postPosition";

    public static String confirmHold = "=confirmHold";
    public static String getTruckType = "=getTruckType";

    public static String getShareUrl = "=getShareUrl";

    public static String getBankList = "=getBankList";
    public static String sendArriveCode = "=sendArriveCode";

    //交易大厅

    public static String getTradingHall = "=getTradingHall";

    //油卡业务

    public static String getCardList = "=getCardList";
    public static String applyCard = "=applyCard";
    public static String getCardView = "=getCardView";
    public static String getBackCardView = "=getBackCardView";
    public static String reApplyCard = "=reApplyCard";
    public static String postBackCard = "=postBackCard";
    public static String postCardOrder = "=postCardOrder";
    public static String getCardOrderList = "=getCardOrderList";
    public static String getCardOrderView = "=getCardOrderView";
    public static String payCardOrder = "=payCardOrder";
    public static String getCardAlipayParm = "=getCardAlipayParm";
    public static String confirmCard = "=confirmCard";
    public static String getRefundCardView = "=getRefundCardView";


    /**
     * The value names CargoFeeView, not OrderFeeView, so searching by the field name will not find
     * code keyed on this text.
     */
    public static String getOrderFeeView = "=getCargoFeeView";


    /**
     * Compared as the string "0", not the int 0.
     */
    public static String GETSUCCESS = "0";

    /**
     * Each key's text equals its field name, so a renamed field keeps writing to the old key
     * unless the value changes too.
     */
    public static String userName = "userName";
    public static String mobile = "mobile";
    public static String status = "status";
    public static String userPassword = "userPassword";

    public static String userInfoType = "userInfoType";
    public static String userEditInfoType = "userEditInfoType";
    public static String versionKey = "versionKey";
    /**
     * The key text "isFrist" keeps this spelling, so correcting it would stop existing stored
     * values from being found.
     */
    public static String isFrist = "isFrist";

    /**
     * Folder name and logo file name, kept as plain strings.
     */
    public static String ObdeRiaPath="ObdeRia";
    public static String ObdeRiaLogo="app_icon.png";


    /**
     * Display labels for order states, in sequence: dispatching, awaiting pickup, awaiting
     * delivery, delivered, cancelled, awaiting review, reviewed; Undetermined holds the
     * awaiting-delivery label.
     */
    public static String InTheCar="派车中";
    public static String ToPickUpTheGoods="待接货";
    public static String Undetermined="待送达";
    public static String Arrived="已送达";
    public static String Canceled="已取消";
    public static String Prospective="待评价";
    public static String HaveEvaluation="已评价";

    /**
     * Cargo stage codes are the strings "1", "2" and "3", not ints.
     */
    public static String CARGOSTART="1";
    public static String CARGOSEND="2";
    public static String CARGOSPASS="3";

    /**
     * Two mode codes, 1 and 2; they share values with TAB_PUSH and TAB_OTHER, so the two pairs
     * cannot be told apart by value.
     */
    public static int details=1;
    public static int rob=2;



    /**
     * Type names compared as exact strings, including case.
     */
    public static String pushCargo="pushCargo";
    public static String updateCargoStatus="updateCargoStatus";
    public static String payCargo="payCargo";

    /**
     * The value starts with a space, " OffLine", so a comparison against "OffLine" without the
     * space does not match.
     */
    public static String OffLine=" OffLine";


    /**
     * Database name "bddriver".
     */
    public static String DB_NAME="bddriver";

    public static int TAB_PUSH=1;
    public static int TAB_OTHER=2;

    public static String orderCache="orderCache";
    public static String orderConts="orderConts";


    /**
     * Same value as TAB_PUSH (1).
     */
    public static int TAB_OILCARDCACHE=1;


    /**
     * Tag strings that repeat screen names as text, spellings such as "Frament" included.
     */
    public static String PersonCenterActivity="PersonCenterActivity";
    public static String OrderCenterFrament="OrderCenterFrament";
    public static String OrderCenterRec="OrderCenterRec";
    public static String OrderNav="OrderNav";
    public static String TradingFloorActivity="TradingFloorActivity";
    public static String TradingFloorActivity2="TradingFloorActivity2";

    /**
     * Two int codes, 10 and 11, set apart from the 1 and 2 used by the codes above.
     */
    public static int baseGrab = 10;
    public static int normal = 11;


    // 纬度
    public static String lat = "lat";
    // 经度
    public static String lng = "lng";
    // 位置角度
    public static String angle = "angle";
    // 位置速度
    public static String speed = "speed";



}
