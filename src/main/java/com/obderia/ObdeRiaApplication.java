/*
 * Application singleton that ties the arrival flow together: onCreate wires the static handlers
 * and a five-second daemon timer whose ticks reach onHeartbeat on the main looper. saveCargo makes
 * a cargo current, picks its first unsigned stop and raises both flags. Each heartbeat compares
 * the last fix with that stop and, once in range, clears cargoActive and opens the sign dialog,
 * whose answer reaches the static handlers. signWithoutCode then posts confirmReceive or
 * confirmArrive with signed parameters.
 */
package com.obderia;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.ApiRequests;
import com.obderia.Common.util.DialogManager;
import com.obderia.Common.util.PrefsStore;
import com.obderia.Model.Dao.OilCardCacheStatusEntity;
import com.business.model.bean.shipper.CargoViewBean;
import com.business.model.bean.shipper.ShipperCargoContactListBean;
import com.business.network.tools.NetworkTool;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The application: holds the app instance, the driver's position and the cargo being carried.
 * The heartbeat timer prompts for the arrival sign once the driver is near the cargo's first
 * unsigned stop (orderInfo); the sign goes out as confirmReceive at a loading point (type "1")
 * and as confirmArrive elsewhere.
 */
public class ObdeRiaApplication extends Application {

    /** Path of every request; ApiRequests appends "=action". */
    public static String baseUrl = "/api?act";

    /** Distance from a stop, in metres, within which the arrival sign is offered. */
    public static final double ARRIVE_METRES = 500;
    /**
     * Delay before the first tick and period between ticks, in milliseconds: the first check runs
     * 5 s after onCreate, then every 5 s.
     */
    static final long HEARTBEAT_MS = 5000;

    private static ObdeRiaApplication instance;
    /**
     * Null until the first fix arrives; onHeartbeat does nothing while it is null.
     */
    private static BDLocation location;

    /** One CargoMessageHandler: what=1 push payloads (messageHandler), 2..4 dialog results (mainHandler). */
    public static Handler mainHandler;
    public static Handler messageHandler;
    /** Reloads the cargo of currentCargoId. */
    public static Handler reloadHandler;
    /** Receives the heartbeat ticks. */
    Handler timerHandler;
    private Timer heartbeat;

    public static CargoViewBean currentCargo;
    /** The cargo of the last pushed offer. */
    public static CargoViewBean pushedCargo;
    /**
     * Starts empty, so loadCargo sends nothing until an id is set.
     */
    public static String currentCargoId = "";
    /** The arrival prompt for orderInfo is still due. */
    public static boolean cargoActive;
    /** The heartbeat watches the distance to orderInfo. */
    public static boolean cargoTracking;
    public static List<Object> noticeList = new ArrayList<>();
    /** Oil-card orders whose payment is still open, read from the database by IndexActivity and OilCardCacheActivity. */
    public static List<OilCardCacheStatusEntity> cachedCardOrders = new ArrayList<>();

    /** The first unsigned stop of currentCargo. */
    public ShipperCargoContactListBean orderInfo;
    /** The SMS code typed for the arrival sign. */
    public String verifyCode;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // All handlers use the main looper, so their work, including onHeartbeat, runs on the UI
        // thread.
        mainHandler = messageHandler = new CargoMessageHandler(getMainLooper());
        reloadHandler = new CargoRefreshHandler(getMainLooper());
        timerHandler = new HeartbeatHandler(this, getMainLooper());
        // A daemon timer: its thread does not keep the process alive by itself.
        heartbeat = new Timer(true);
        heartbeat.schedule(new HeartbeatTask(this), HEARTBEAT_MS, HEARTBEAT_MS);
    }

    @Override
    public void onTerminate() {
        heartbeat.cancel();
        super.onTerminate();
    }

    public static ObdeRiaApplication getInstance() {
        return instance;
    }

    public static ObdeRiaApplication getAppContext() {
        return instance;
    }

    public static ObdeRiaApplication getContext() {
        return instance;
    }

    /** Called by the location listener on every fix. */
    public static void setLocation(BDLocation fix) {
        location = fix;
    }

    public static BDLocation getLocation() {
        return location;
    }

    /** The last fix, or the one saved in the preferences, or "0". */
    public static String getLatitude() {
        return location != null ? "" + location.getLatitude()
                : PrefsStore.getDefault().getStringOrDefault(instance, Constants.lat, "0");
    }

    public static String getLongitude() {
        return location != null ? "" + location.getLongitude()
                : PrefsStore.getDefault().getStringOrDefault(instance, Constants.lng, "0");
    }

    /** Makes the cargo current; orderInfo becomes its first stop with arriveStatus "0". */
    public static void setCurrentCargo(CargoViewBean cargo) {
        currentCargo = cargo;
        // Cleared first, so a null cargo, or one with no stop at arriveStatus "0", leaves
        // orderInfo null and stops the heartbeat prompt.
        instance.orderInfo = null;
        // listData is walked by index in its own order and the first unsigned stop wins; stops
        // with statuses 1, 0, 0 make the second one orderInfo.
        for (int i = 0; cargo != null && i < cargo.listData.size(); i++) {
            ShipperCargoContactListBean stop = (ShipperCargoContactListBean) cargo.listData.valueAt(i);
            if ("0".equals(stop.arriveStatus)) {
                instance.orderInfo = stop;
                break;
            }
        }
    }

    public static void setCargoView(CargoViewBean cargo) {
        setCurrentCargo(cargo);
    }

    /** Makes the cargo of this id current and (re)loads it from the backend. */
    public static void setCargoId(String cargoId) {
        // The id is stored even when empty, while loadCargo skips the request for an empty id.
        currentCargoId = cargoId;
        loadCargo(cargoId);
    }

    /**
     * saveCargoId, saveArrivedCargo and onCargoConfirmed all end in setCargoId: the id is stored
     * and the cargo reloaded.
     */
    public static void saveCargoId(String cargoId) {
        setCargoId(cargoId);
    }

    /** A stop of this cargo was signed: reload it, so orderInfo moves on to the next stop. */
    public static void saveArrivedCargo(String cargoId) {
        setCargoId(cargoId);
    }

    public static void onCargoConfirmed(String cargoId) {
        setCargoId(cargoId);
    }

    /** The cargo the driver navigates to: tracked from now on. */
    public static void saveCargo(CargoViewBean cargo) {
        // Unlike setCargoId this sends no request: the given cargo becomes current at once and
        // both flags are raised, which arms the next heartbeat.
        currentCargoId = cargo.cargoId;
        setCurrentCargo(cargo);
        cargoActive = true;
        cargoTracking = true;
    }

    public static void loadCargo(String cargoId) {
        if (TextUtils.isEmpty(cargoId)) {
            return;
        }
        ApiRequests.getCargoView(signedParams("getCargoView", cargoId), new CargoViewLoadResponse());
    }

    /**
     * Common body of every request here: timestamp, uid and a signature over user id, token,
     * action name and the same timestamp, plus cargoId and the current or saved coordinates. A
     * failing put leaves the fields added before it.
     */
    private static JSONObject signedParams(String func, String cargoId) {
        JSONObject params = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis();
            params.put("timestamp", timestamp);
            params.put("uid", UserSession.getInstance().getUserId());
            params.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(), func, "" + timestamp));
            params.put("cargoId", cargoId);
            params.put("lat", getLatitude());
            params.put("lng", getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Adds the stop's contractId and the typed code to the signed body for currentCargoId; a null
     * verifyCode is sent as "". orderInfo must not be null here.
     */
    private JSONObject arrivalParams(String func) {
        JSONObject params = signedParams(func, currentCargoId);
        try {
            params.put("contractId", orderInfo.contractId);
            params.put("smsCode", verifyCode == null ? "" : verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** Signs the loading point: confirmReceive. */
    void confirmLoadingArrival() {
        ApiRequests.confirmReceive(arrivalParams("confirmReceive"), new ConfirmReceiveResponse(this));
    }

    /** Signs an unloading point: confirmArrive. */
    void confirmDeliveryArrival() {
        ApiRequests.confirmArrive(arrivalParams("confirmArrive"), new ConfirmArriveResponse(this));
    }

    /** The arrival prompt without an SMS code was confirmed (what=3): sign orderInfo with no code. */
    void signWithoutCode() {
        if (orderInfo == null) {
            return;
        }
        // The code is cleared so that an earlier typed code is not sent with this sign.
        verifyCode = "";
        DialogManager.getInstance().showProgress(0);
        // Type "1" marks a loading point; every other type is signed as a delivery.
        if ("1".equals(orderInfo.type)) {
            confirmLoadingArrival();
        } else {
            confirmDeliveryArrival();
        }
    }

    /**
     * Offers the arrival sign for orderInfo: with an SMS code field when the stop needs one
     * (answer what=4), else as a plain prompt (answer what=3).
     */
    public void requestSign() {
        if (orderInfo == null) {
            return;
        }
        // The button label, and the plain prompt's title, depend on type "1" (loading point)
        // versus any other type.
        String action = "1".equals(orderInfo.type) ? "确认接货" : "确认送达";
        // Only "1" and "2" ask for a code; any other value, null included, gets the plain prompt.
        if ("1".equals(orderInfo.isMessageSign) || "2".equals(orderInfo.isMessageSign)) {
            DialogManager.getInstance().showEditDialog("请输入短信验证码，并确认", orderInfo.address, null, action, Constants.TradingFloorActivity2, true, true);
        } else {
            DialogManager.getInstance().showPopDialog("1".equals(orderInfo.type) ? "已到达装货点" : "已到达卸货点", orderInfo.address, null, action, Constants.TradingFloorActivity, true);
        }
    }

    /** Heartbeat tick: once per stop, offers the sign when the driver is near orderInfo. */
    void onHeartbeat() {
        // Every condition must hold: tracking on, the prompt still due, a stop with coordinates
        // and a known fix; otherwise the tick does nothing.
        if (!cargoTracking || !cargoActive || orderInfo == null || location == null
                || TextUtils.isEmpty(orderInfo.lat) || TextUtils.isEmpty(orderInfo.lng)) {
            return;
        }
        // Straight-line distance in metres from the last fix to the stop.
        double metres = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(Double.parseDouble(orderInfo.lat), Double.parseDouble(orderInfo.lng)));
        if (metres <= ARRIVE_METRES) {
            // Cleared before asking, so the prompt appears once per stop: at 480 m a tick prompts,
            // and every later tick returns early until something raises cargoActive again, as
            // saveCargo does.
            cargoActive = false;
            requestSign();
        }
    }
}
