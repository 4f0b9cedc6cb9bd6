/*
 * Holds the integer request-type codes for business requests, in three ranges: 0x21xx for shipper
 * requests and pushes, 0x31xx for driver requests and pushes, and 0x41xx for oil-card requests.
 * The class holds only public static final int fields and has no methods, so callers compare or
 * switch on the values directly. Every value within a range is distinct and the ranges do not
 * overlap, so a code alone tells which group it belongs to. Declaration order does not follow
 * numeric order, so check a new code against its whole group, not just the lines around it.
 */
package com.business.model;

/**
 * These are compile-time int constants, so Java copies their values into the classes that use
 * them. Changing a value here only takes effect in those classes after they are rebuilt.
 */
public class BusinessType {
    /**********************************
     * 货主相关业务类型
     *******************************/
    public static final int REQ_TYPE_SHIPPER = 0x2101;//index(首页)

    public static final int REQ_TYPE_SHIPPER_LOGIN=0x2102;

    public static final int REQ_TYPE_SHIPPER_REG = 0x2103;

    public static final int REQ_TYPE_SHIPPER_USERINFO = 0x2104;

    public static final int REQ_TYPE_SHIPPER_LOGINOUT = 0x2105;

    public static final int REQ_TYPE_SHIPPER_SMSCODE = 0x2106;

    public static final int REQ_TYPE_SHIPPER_EDITUSERINFO = 0x2107;
    
    public static final int REQ_TYPE_SHIPPER_EDITPASSWORD = 0x2108;

    public static final int REQ_TYPE_SHIPPER_FINDPASSWORD = 0x2109;
    
    /**
     * Hex digits are stepped as if they were decimal, so 0x2109 is followed by 0x2110 (8457, then
     * 8464) and 0x210A to 0x210F are skipped. The same step appears at 0x3109/0x3110 and
     * 0x4109/0x4110.
     */
    public static final int REQ_TYPE_SHIPPER_UPDATEFACE = 0x2110;
    
    public static final int REQ_TYPE_SHIPPER_UPLOADIMG = 0x2111;
    
    public static final int REQ_TYPE_SHIPPER_POSITION = 0x2112;
    
    /**
     * Valued 0x2129 although it is declared among the 0x2112 and 0x2113 codes; its numeric
     * neighbour 0x2128 appears further down.
     */
    public static final int REQ_TYPE_SHIPPER_CARGOPOSITION = 0x2129;
    
    public static final int REQ_TYPE_SHIPPER_PAYORDER = 0x2113;
    
    public static final int REQ_TYPE_SHIPPER_CANCELORDER = 0x2114;
    
    /**
     * 0x2117 is declared before 0x2115 and 0x2116; all three values stay distinct.
     */
    public static final int REQ_TYPE_SHIPPER_DELCARGO = 0x2117;
    
    public static final int REQ_TYPE_SHIPPER_FEEDBACK = 0x2115;
    
    public static final int REQ_TYPE_SHIPPER_POSTAPPRAISE = 0x2116;
    
    /**
     * No shipper code takes 0x2118 or 0x2119; the values resume at 0x2120.
     */
    public static final int REQ_TYPE_SHIPPER_SCORELIST = 0x2120;
    
    public static final int REQ_TYPE_SHIPPER_CARGOLIST = 0x2121;
    
    public static final int REQ_TYPE_SHIPPER_CARGOVIEW = 0x2122;
    
    public static final int REQ_TYPE_SHIPPER_MESSAGELIST = 0x2123;
    
    public static final int REQ_TYPE_SHIPPER_MESSAGEVIEW = 0x2124;
    
    public static final int REQ_TYPE_SHIPPER_COUPONLIST = 0x2125;
    
    public static final int REQ_TYPE_SHIPPER_BALANCELIST = 0x2126; 
    
    public static final int REQ_TYPE_SHIPPER_FEEDBACKLIST = 0x2127;
    
    public static final int REQ_TYPE_SHIPPER_TRUCKTYPE = 0x2128;
    
    public static final int REQ_TYPE_SHIPPER_CARGOSERVICE = 0x2130;
    
    public static final int REQ_TYPE_SHIPPER_ADDCARGO = 0x2131;
    
    /**
     * 0x2133 is declared before 0x2132; declaration order has no effect on either value.
     */
    public static final int REQ_TYPE_SHIPPER_CARGOTYPE = 0x2133;
    
    public static final int REQ_TYPE_SHIPPER_SHIPPERTYPE = 0x2132;
    
    public static final int REQ_TYPE_SHIPPER_DRIVERLIST = 0x2134;
    
    public static final int REQ_TYPE_SHIPPER_ADDDRIVER = 0x2135;
    
    public static final int REQ_TYPE_SHIPPER_SHAREURL = 0x2136;
    
    public static final int REQ_TYPE_SHIPPER_QUERYDRIVER = 0x2137;
    
    public static final int REQ_TYPE_SHIPPER_APPRAISEVIEW = 0x2138;
    
    public static final int REQ_TYPE_SHIPPER_ALIPAYPARM = 0x2139;
    
    /**
     * 货主推送接口
     */
    
    public static final int REQ_TYPE_SHIPPER_PUSHCGRGO = 0x2140;//推送的货源（限制货主登陆）
    
    /**
     * Per the trailing notes, 0x2142 to 0x2145 are pushes sent to the shipper. 0x2140 is also a
     * push and heads the group.
     */
    public static final int REQ_TYPE_SHIPPER_PUSH_HOLDCARGO = 0x2142;//货源被司机抢单
    
    public static final int REQ_TYPE_SHIPPER_PUSH_ADDCARGO = 0x2143;//货主已有货源信息变更（点击查看详情）
    
    public static final int REQ_TYPE_SHIPPER_PUSH_CANCELCARGO = 0x2144;//货源被取消
    
    public static final int REQ_TYPE_SHIPPER_PUSH_KICKOUT = 0x2145;//账号在其他设置登陆
    
    /**
     * 0x2141 sits numerically between the push codes although it is declared after them, and it
     * tags a list request rather than a push.
     */
    public static final int REQ_TYPE_SHIPPER_CARGODRIVERLIST = 0x2141;//用于货主货源司机列表
    
    public static final int REQ_TYPE_SHIPPER_DRIVERPOSITION = 0x2146;//司机的位置
    
    
    /*********************************司机业务类型****************************************************************/
    
    public static final int REQ_TYPE_DRIVER = 0x3101;//index(首页)
    
    public static final int REQ_TYPE_DRIVER_LOGIN = 0x3102;//登陆
    
    public static final int REQ_TYPE_DRIVER_REG = 0x3103;//注册
    
    /**
     * 0x3104 is a separate INDEX code, distinct from the 0x3101 code whose trailing note also says
     * index.
     */
    public static final int REQ_TYPE_DRIVER_INDEX = 0x3104;
    
    public static final int REQ_TYPE_DRIVER_CARGOLIST = 0x3105;//司机端可接货源列表
    
    public static final int REQ_TYPE_DRIVER_LOGINOUT = 0x3106;//注销
    
    public static final int REQ_TYPE_DRIVER_MSMCODE = 0x3107;//获取验证码
    
    public static final int REQ_TYPE_DRIVER_WORKSTATUS = 0x3108;//司机工作状态变更
    
    public static final int REQ_TYPE_DRIVER_SETREFERENCE = 0x3109;//司机引用码
    
    public static final int REQ_TYPE_DRIVER_EDITPASSWORD = 0x3110;//用户修改密码
    
    public static final int REQ_TYPE_DRIVER_FINDPASSWORD = 0x3111;//用户重置密码
    
    public static final int REQ_TYPE_DRIVER_POSITION = 0x3112;//司机位置
    
    public static final int REQ_TYPE_DRIVER_CONFIRMHOLD = 0x3113;//司机接货/确认装货
    
    public static final int REQ_TYPE_DRIVER_CONFIRMRECEIVE = 0x3114;//固定司机接货
    
    public static final int REQ_TYPE_DRIVER_CONFIRMARRIVE = 0x3115;//司机送达
    
    public static final int REQ_TYPE_DRIVER_POSTAPPRAISE = 0x3116;//司机提交评价
    
    public static final int REQ_TYPE_DRIVER_FEEDBACK = 0x3117;//司机反馈意见
    
    public static final int REQ_TYPE_DRIVER_UPLOADIMG = 0x3118;//上传文件
    
    public static final int REQ_TYPE_DRIVER_REUSERINFO = 0x3119;//重新获取当前登陆用户信息
    
    /**
     * Driver codes jump from 0x3119 to 0x3130; no constant here uses 0x3120 to 0x3129.
     */
    public static final int REQ_TYPE_DRIVER_CARGOVIEW = 0x3130;//货源详情
    
    public static final int REQ_TYPE_DRIVER_MESSAGELIST = 0x3131;//消息列表
    
    public static final int REQ_TYPE_DRIVER_MESSAGEVIEW = 0x3132;//消息详情
    
    public static final int REQ_TYPE_DRIVER_USERINFO = 0x3133;//个人信息
    
    public static final int REQ_TYPE_DRIVER_TRUCKTYPE = 0x3134;//车型列表
    
    public static final int REQ_TYPE_DRIVER_WITHDRAW = 0x3135;//提现
    
    public static final int REQ_TYPE_DRIVER_WAITAPPRAISEVIEW = 0x3136;//待评价的司机列表api
    
    public static final int REQ_TYPE_DRIVER_APPRAISEVIEW = 0x3137;//待评价的货源评价信息编辑接口
    
    public static final int REQ_TYPE_DRIVER_BALANCELIST = 0x3138;//司机账户余额列表
    
    public static final int REQ_TYPE_DRIVER_FEEDBACKLIST = 0x3139;//提现反馈列表
    
    public static final int REQ_TYPE_DRIVER_TRUCKBRAND = 0x3140;//车辆品牌
    
    public static final int REQ_TYPE_DRIVER_SCORELIST = 0x3141;//司机评价信息
    
    public static final int REQ_TYPE_DRIVER_SHAREURL = 0x3142;//司机APP下载地址
    
    public static final int REQ_TYPE_DRIVER_BANKLIST = 0x3143;//提现银行卡类型列表
    
    /**
     * 0x3145 and 0x3146 come before 0x3144, which is declared last in the driver group.
     */
    public static final int REQ_TYPE_DRIVER_ARRIVECODE = 0x3145;//送达凭证
    
    public static final int REQ_TYPE_DRIVER_TRADINGHALL = 0x3146;//交易大厅
    
    public static final int REQ_TYPE_DRIVER_PUSH_UPDATECARGOSTATUS = 0x3144;//推送（取消，变更，固定） 
    
    /*****************************************油卡业务类型*********************************************************/
    
    public static final int REQ_TYPE_OILCARD = 0x4101;
    
    /**
     * Oil-card codes cover every value from 0x4101 to 0x4115.
     */
    public static final int REQ_TYPE_OILCARD_CARDLIST = 0x4102;
    
    public static final int REQ_TYPE_OILCARD_APPLYCARD = 0x4103;
    
    public static final int REQ_TYPE_OILCARD_CARDVIEW = 0x4104;
    
    public static final int REQ_TYPE_OILCARD_BACKCARDVIEW = 0x4105;
    
    public static final int REQ_TYPE_OILCARD_REAPPLYCARD = 0x4106;
    
    public static final int REQ_TYPE_OILCARD_BACKCARD = 0x4107;
    
    public static final int REQ_TYPE_OILCARD_CARDORDER = 0x4108;
    
    public static final int REQ_TYPE_OILCARD_CARDORDERLIST = 0x4109;
    
    public static final int REQ_TYPE_OILCARD_CARDORDERVIEW = 0x4110;
    
    public static final int REQ_TYPE_OILCARD_PAYCARDORDER = 0x4111;
    
    public static final int REQ_TYPE_OILCARD_CONFIRMCARD = 0x4112;
    
    public static final int REQ_TYPE_OILCARD_ALIPAYPARM = 0x4113;
    
    /**
     * 0x4115 is declared before 0x4114. Both are taken, so the next free oil-card code is 0x4116.
     */
    public static final int REQ_TYPE_OILCARD_CARGOFEEVIEW= 0x4115;
    
    public static final int REQ_TYPE_OILCARD_REFUNDCARDVIEW= 0x4114;
    
}
