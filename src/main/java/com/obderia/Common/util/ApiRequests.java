/*
 * Builds and sends client calls to the server, one static method per call, each taking a JSON
 * parameter object and a response callback. Each method fills a new Req with method, bizType,
 * reqID, URL and params, and sometimes a header or the encode flag. It then fetches a domain model
 * from DoMainModelManager by service id and hands the Req to one of four transports on that model:
 * sendRequest, postRequest, postRequest with a file path, or postEncryptionRequest. It also
 * registers the callback on that same model, before or after the send depending on the method. The
 * class keeps no state, and every exception inside a method's try block is printed and swallowed,
 * so callers get no return value and no thrown error.
 */
package com.obderia.Common.util;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.business.model.BusinessType;
import com.business.model.DoMainModelManager;
import com.business.model.OilCardModel.OilCardModel;
import com.business.model.OnAsyncHttpResponse;
import com.business.model.carModel.CarModel;
import com.business.model.locationModel.LocationModel;
import com.business.model.orderModel.OrderModel;
import com.business.model.userModel.UserModel;
import com.business.network.ReqHeader;
import com.business.network.bean.Req;

import org.json.JSONObject;

/**
 * Static entry points, one per server call. Each builds a fresh Req with method, bizType, reqID,
 * URL and params. It then looks up a domain model by its service id, issues the request and
 * registers the caller's response. The ids used here are cast as follows: SERVICE_USER_MODEL to
 * UserModel, SERVICE_CAR_MODEL to CarModel, SERVICE_ORDER_MODEL to OrderModel,
 * SERVICE_LOCATION_MODEL to LocationModel and SERVICE_OIL_MODEL to OilCardModel. Pairing an id with
 * a different type throws ClassCastException, which the catch blocks only print.
 */
public class ApiRequests {
    /**
     * Query-style call: the URL ends with "&json=" and the Req goes through sendRequest, with no
     * header and no encode flag. The callback is registered only after sendRequest returns. If the
     * lookup, the cast or the send throws, the catch skips registration, so this method never
     * hands response to the model in that case.
     */
    public static void requestRegCode(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getRegCode;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_MSMCODE;
        // For example, with a baseUrl of B and a method string of m, the URL becomes "Bm&json=".
        // Nothing is appended after the equals sign here; the JSON travels separately in
        // req.params.
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        // req.params holds the caller's JSONObject itself, not a copy, so later changes the caller
        // makes to that object are visible through req.params.
        req.params = jsonObject;
        try {
            // A null from getModelService passes this cast. The next call on userModel then throws
            // NullPointerException, which the catch below also swallows.
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            // The callback is set on the model object returned by getModelService, not on req.
            // This class keeps no reference to either once the method returns.
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            // Printing is the only handling. Nothing is rethrown and response is not invoked here,
            // so a caller waiting on the callback gets no signal that the request never went out.
            e.printStackTrace();
        }
    }
    /**
     * Encrypted call: a ReqHeader with encryption set to true, the bare URL without the "&json="
     * suffix, and postEncryptionRequest. resetPassword, findPassword and withdraw share this exact
     * shape, including registering the callback only after the send returns.
     */
    public static void register(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.register;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_REG;
        // Bare URL: encrypted posts keep the parameters in req.params and add no "&json=" suffix.
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        // A new header is built for each request, so setting encryption here affects only this
        // Req.
        ReqHeader header = new ReqHeader();
        header.encryption = true;
        req.header = header;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            // If postEncryptionRequest throws, control jumps to the catch and the
            // setOnAsyncHttpResponse line below never runs.
            userModel.postEncryptionRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same encrypted, bare-URL form as register, but the callback is registered before
     * postEncryptionRequest. The model already holds response when the send starts, and the
     * callback stays registered even if the send throws.
     */
    public static void login(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.login;
        // Calls in the REQ_TYPE_DRIVER group use REQ_TYPE_DRIVER_* reqIDs. Each id belongs to one
        // method, except REQ_TYPE_DRIVER_CARGOLIST, which postCargoList and fetchCargoList share.
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_LOGIN;
        ReqHeader header =new ReqHeader();
        header.encryption = true;
        req.header = header;
        // The URL is set after the header here, while register sets it before. These are
        // independent field writes made before the send, so their order does not change the
        // request.
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.setOnAsyncHttpResponse(response);
            // Registration above came first, so an exception thrown from here still leaves
            // response registered on the model.
            userModel.postEncryptionRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Home view fetch through UserModel with the query-style URL and sendRequest. No header is
     * assigned, so req.header keeps whatever value a new Req starts with.
     */
    public static void requestHomeView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getHomeView;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_INDEX;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Logout goes through the same unencrypted sendRequest path as the reads, with no header. This
     * method does no local clean-up of its own; anything beyond the server call is left to the
     * callback or the caller.
     */
    public static void logout(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.logout;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_LOGINOUT;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Encrypted, bare-URL call like register. Here the header is attached before params, which has
     * no effect because both are plain field writes made before the send.
     */
    public static void resetPassword(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.rePassword;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_EDITPASSWORD;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        ReqHeader header = new ReqHeader();
        header.encryption = true;
        req.header =header;
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.postEncryptionRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same shape as resetPassword, differing only in method and reqID. The callback is set after
     * the encrypted send, so it is skipped if that send throws.
     */
    public static void findPassword(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.findPassword;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_FINDPASSWORD;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        ReqHeader header = new ReqHeader();
        header.encryption = true;
        req.header =header;
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.postEncryptionRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plain query-style call through UserModel. req.encode is left unset, unlike updateUserInfo,
     * postFeedback, applyCard and reApplyCard, which set it to true.
     */
    public static void setReference(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.setReference;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_SETREFERENCE;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same method and reqID as fetchCargoList. This variant posts to the bare URL. The two
     * differ only in transport and URL suffix, not in request id.
     */
    public static void postCargoList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCargoList;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_CARGOLIST;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            // postRequest takes only the Req here. The two-argument form used by uploadImg and
            // postFeedback also passes a file path.
            orderModel.postRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * GET-style twin of postCargoList, using sendRequest and the "&json=" suffix with the same
     * reqID.
     */
    public static void fetchCargoList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCargoList;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_CARGOLIST;
        // Because its reqID matches postCargoList's, a response handler keyed only on reqID sees
        // both calls as the same request.
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Message list through UserModel, query-style. getMessageView uses the same model and
     * transport with its own reqID, REQ_TYPE_DRIVER_MESSAGEVIEW.
     */
    public static void getMessageList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getMessageList;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_MESSAGELIST;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads user info by sendRequest with no encoding. updateUserInfo uses the same model and
     * transport but sets req.encode.
     */
    public static void getUserInfo(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getUserInfo;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_USERINFO;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Truck brand and truck type are the only calls routed through CarModel.
     */
    public static void getTruckBrand(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getTruckBrand;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_TRUCKBRAND;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            // CarModel is fetched with SERVICE_CAR_MODEL. Pairing this cast with any other service
            // id would throw ClassCastException, which would only be printed.
            CarModel carModel = (CarModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_CAR_MODEL);
            carModel.sendRequest(req);
            carModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same CarModel route as getTruckBrand, differing only in method and reqID. The callback is
     * registered after the send.
     */
    public static void getTruckType(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getTruckType;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_TRUCKTYPE;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            CarModel carModel = (CarModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_CAR_MODEL);
            carModel.sendRequest(req);
            carModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This update is sent as a query-style request with the "&json=" suffix and req.encode set,
     * not as a post. The callback is registered after sending, so a failed send leaves it
     * unregistered.
     */
    public static void updateUserInfo(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.reUserInfo;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_REUSERINFO;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.encode = true;// 需要UrlEncode
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * File upload: path is passed unchanged as the second argument of postRequest, with the bare
     * URL. The callback is registered before the send, so it is in place even if postRequest
     * throws. Unlike postFeedback, req.encode is not set.
     */
    public static void uploadImg(JSONObject jsonObject,String path,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.uploadImg;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_UPLOADIMG;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.setOnAsyncHttpResponse(response);
            // path is not checked here for null or for an existing file; it reaches postRequest
            // exactly as the caller gave it.
            userModel.postRequest(req,path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same two-argument postRequest path as uploadImg, plus req.encode set to true. Registration
     * again comes before the send.
     */
    public static void postFeedback(JSONObject jsonObject,String path,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.postFeedback;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_FEEDBACK;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.encode = true;
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);

            userModel.setOnAsyncHttpResponse(response);
            userModel.postRequest(req,path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The encrypted post uses the bare URL like register. The callback is set only after
     * postEncryptionRequest returns normally.
     */
    public static void withdraw(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.withdraw;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_WITHDRAW;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        ReqHeader header = new ReqHeader();
        header.encryption = true;
        req.header =header;
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.postEncryptionRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cargo detail through OrderModel with sendRequest and the query-style URL. Like the other
     * OrderModel calls in the REQ_TYPE_DRIVER group, it registers the callback after sending.
     */
    public static void getCargoView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCargoView;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_CARGOVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Differs from getAppraiseView only in method and reqID. Both go through OrderModel by
     * sendRequest with the "&json=" suffix.
     */
    public static void getWaitAppraiseView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getWaitAppraiseView;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_WAITAPPRAISEVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void getAppraiseView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getAppraiseView;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_APPRAISEVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Despite its name, postAppraise uses sendRequest with the "&json=" suffix rather than
     * postRequest, as confirmArrive, confirmReceive and confirmHold also do.
     */
    public static void postAppraise(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.postAppraise;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_POSTAPPRAISE;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Query-style OrderModel call. sendArriveCode has its own reqID, REQ_TYPE_DRIVER_ARRIVECODE,
     * so responses to the two calls carry different ids.
     */
    public static void confirmArrive(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.confirmArrive;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_CONFIRMARRIVE;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same shape as confirmArrive and confirmHold: OrderModel, sendRequest, and the callback after
     * the send.
     */
    public static void confirmReceive(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.confirmReceive;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_CONFIRMRECEIVE;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * UserModel query-style call. If sendRequest throws, response is never registered and only the
     * stack trace is printed.
     */
    public static void getMessageView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getMessageView;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_MESSAGEVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * getScoreList uses identical code apart from method and reqID; both route through UserModel
     * with sendRequest.
     */
    public static void getBalanceList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getBalanceList;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_BALANCELIST;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void getScoreList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getScoreList;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_SCORELIST;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The reqID here is REQ_TYPE_DRIVER_WORKSTATUS, whose name differs from the method's. Code
     * that matches responses by id must look for that constant.
     */
    public static void setStatus(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.setStatus;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_WORKSTATUS;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Position reports are the only calls routed through LocationModel.
     */
    public static void postPosition(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.postPosition;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_POSITION;
        // Despite the method name, position data goes in req.params with the query-style URL
        // through sendRequest, not postRequest.
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            LocationModel locationModel = (LocationModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_LOCATION_MODEL);
            locationModel.sendRequest(req);
            locationModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * OrderModel query-style call with the callback registered after the send, matching
     * confirmArrive and confirmReceive.
     */
    public static void confirmHold(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.confirmHold;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_CONFIRMHOLD;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The share URL reaches the caller only through the callback; this method, like every method
     * in the class, returns void.
     */
    public static void getShareUrl(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getShareUrl;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_SHAREURL;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            UserModel userModel = (UserModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_USER_MODEL);
            userModel.sendRequest(req);
            userModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Bank list is in the REQ_TYPE_DRIVER group but is routed through OrderModel, not UserModel.
     */
    public static void getBankList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getBankList;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_BANKLIST;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void getCardList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCardList;
        // Oil card calls use bizType REQ_TYPE_OILCARD and REQ_TYPE_OILCARD_* reqIDs, apart from the
        // REQ_TYPE_DRIVER group. All of them register the listener before sending.
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_CARDLIST;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            // Registration happens before sendRequest, so if the send throws, response is already
            // held by the model.
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets req.encode with the query-style URL. reApplyCard builds the same request except for its
     * method string.
     */
    public static void applyCard(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.applyCard;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_APPLYCARD;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        req.encode = true;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void getCardView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCardView;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_CARDVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Differs from getCardView only in method and reqID; same model, transport and callback order.
     */
    public static void getBackCardView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getBackCardView;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_BACKCARDVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void reApplyCard(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.reApplyCard;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        // Reuses applyCard's reqID while calling a different method. Both calls therefore
        // carry the same request id.
        req.reqID = BusinessType.REQ_TYPE_OILCARD_APPLYCARD;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        req.encode = true;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Despite the post in its name, this call uses sendRequest with the "&json=" suffix and no
     * encryption header.
     */
    public static void postBackCard(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.postBackCard;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_BACKCARD;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Encrypted with the bare URL, like register, but registered before sending, like the rest of
     * this group. An exception from the send therefore still leaves response on the model.
     */
    public static void postCardOrder(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.postCardOrder;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_CARDORDER;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        ReqHeader header = new ReqHeader();
        header.encryption = true;
        req.header =header;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            // Oil card order creation and payment are the only encrypted calls in the
            // REQ_TYPE_OILCARD group. Both use the bare URL.
            oilModel.postEncryptionRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Plain read through OilCardModel. Unlike postCardOrder and payCardOrder, it has no header and
     * uses the "&json=" suffix.
     */
    public static void getCardOrderList(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCardOrderList;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_CARDORDERLIST;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Mirrors postCardOrder field for field apart from method and reqID. Params are set before the
     * header, which does not change the result.
     */
    public static void payCardOrder(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.payCardOrder;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_PAYCARDORDER;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        ReqHeader header = new ReqHeader();
        header.encryption = true;
        req.header =header;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.postEncryptionRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This call is in the REQ_TYPE_OILCARD group but is routed through OrderModel, not OilCardModel.
     * The header is present with encryption explicitly false, yet the request still goes through
     * postEncryptionRequest.
     */
    public static void getCardAlipayParm(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getCardAlipayParm;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_ALIPAYPARM;
        req.url = ObdeRiaApplication.baseUrl+req.method;
        req.params = jsonObject;
        ReqHeader header = new ReqHeader();
        header.encryption = false;
        req.header =header;
        try {
            // The lookup uses SERVICE_ORDER_MODEL, so the reqID REQ_TYPE_OILCARD_ALIPAYPARM is
            // delivered through OrderModel while the rest of its group uses OilCardModel.
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.setOnAsyncHttpResponse(response);
            orderModel.postEncryptionRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Query-style OilCardModel call with no encoding and no header.
     */
    public static void confirmCard(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.confirmCard;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_CONFIRMCARD;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Its reqID, REQ_TYPE_OILCARD_REFUNDCARDVIEW, is distinct from REQ_TYPE_OILCARD_BACKCARDVIEW,
     * so the two view responses can be told apart by id.
     */
    public static void getRefundCardView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getRefundCardView;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        req.reqID = BusinessType.REQ_TYPE_OILCARD_REFUNDCARDVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OilCardModel oilModel = (OilCardModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_OIL_MODEL);
            oilModel.setOnAsyncHttpResponse(response);
            oilModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Another REQ_TYPE_OILCARD call routed through OrderModel, with the listener registered before
     * sending.
     */
    public static void getOrderFeeView(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getOrderFeeView;
        req.bizType = BusinessType.REQ_TYPE_OILCARD;
        // The id here is REQ_TYPE_OILCARD_CARGOFEEVIEW, whose name differs from the method name.
        // Trace responses for this call by that constant.
        req.reqID = BusinessType.REQ_TYPE_OILCARD_CARGOFEEVIEW;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.setOnAsyncHttpResponse(response);
            orderModel.sendRequest(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * In the REQ_TYPE_DRIVER group through OrderModel, with the listener registered after
     * sendRequest, as in the other order calls.
     */
    public static void sendArriveCode(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.sendArriveCode;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_ARRIVECODE;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * OrderModel read with sendRequest and the query-style URL, callback after the send. An
     * exception anywhere in the try block leaves response unregistered and is only printed.
     */
    public static void getTradingHall(JSONObject jsonObject,OnAsyncHttpResponse response){
        Req req = new Req();
        req.method = Constants.getTradingHall;
        req.bizType = BusinessType.REQ_TYPE_DRIVER;
        req.reqID = BusinessType.REQ_TYPE_DRIVER_TRADINGHALL;
        req.url = ObdeRiaApplication.baseUrl+req.method+"&json=";
        req.params = jsonObject;
        try {
            OrderModel orderModel = (OrderModel) DoMainModelManager
                    .getModelService(DoMainModelManager.SERVICE_ORDER_MODEL);
            orderModel.sendRequest(req);
            orderModel.setOnAsyncHttpResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
