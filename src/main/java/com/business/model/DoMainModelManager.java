/*
 * Sets up the business model layer once and hands out model objects by service code.
 * initDoMainModel must run first with a non-null Context: it creates the single manager, passes
 * the Context and network configuration to Processor, and loads the native library named blackcar
 * through ReLinker. Once the manager exists, later calls do nothing. getModelService then maps a
 * SERVICE_* code to a model, without checking that initialization took place.
 */
package com.business.model;

import android.content.Context;

import com.business.common.logger.Logger;
import com.getkeepsafe.relinker.ReLinker;
import com.business.model.OilCardModel.OilCardModel;
import com.business.model.carModel.CarModel;
import com.business.model.locationModel.LocationModel;
import com.business.model.orderModel.OrderModel;
import com.business.model.pushModel.PushModel;
import com.business.model.userModel.UserModel;
import com.business.network.NetWorkConfig;
import com.business.network.Processor;

public class DoMainModelManager {

    private static final String TAG = "DoMainModelManager";

    public static boolean debugger = false;

    private static Context context;

    private static DoMainModelManager mainModelManager;

    /**
     * 初始化方法
     *
     * @param context       上下文
     * @param netWorkConfig 网络配置
     * @throws Exception
     */
    public static void initDoMainModel(Context context, NetWorkConfig netWorkConfig) throws Exception {
        // The parameter shadows the static field, so this tests the argument. A null context is
        // rejected only while no manager exists; once one exists, all arguments are ignored,
        // including a new NetWorkConfig.
        if (mainModelManager == null && context == null) {
            Logger.e(TAG, "first use,have to init context and NetWorkConfig");
            throw new Exception("first use,have to init context");
        } else if (mainModelManager == null) {
            mainModelManager = new DoMainModelManager(context);
            Processor.setContext(context);
            Processor.setNetworkConfig(netWorkConfig);
            // Only this path loads the native library; getInstance(Context, NetWorkConfig) creates
            // the manager without loading it.
            ReLinker.loadLibrary(context, "blackcar");//加载so
        }
    }

    /**
     * 获取DoMainModelManager实例
     *
     * @param context 上下文
     * @return DoMainModelManager实例类
     * @throws Exception
     */
    private static synchronized DoMainModelManager getInstance(Context context, NetWorkConfig netWorkConfig) throws Exception {
        if (mainModelManager == null && context == null) {
            Logger.e(TAG, "first use,have to init context");
            throw new Exception("first use,have to init context");
        } else if (mainModelManager == null) {
            mainModelManager = new DoMainModelManager(context);
            Processor.setNetworkConfig(netWorkConfig);
            Processor.setContext(context);
        }
        return mainModelManager;
    }

    /**
     * 获取DoMainModelManager实例
     *
     * @return DoMainModelManager实例类
     * @throws Exception
     */
    private static synchronized DoMainModelManager getInstance() throws Exception {
        if (mainModelManager == null) {
            Logger.e(TAG, "first use,have to call getInstance(Context context)");
            throw new Exception("first use,have to call getInstance(Context context)");
        }
        return mainModelManager;
    }

    /**
     * Each construction overwrites the static context, so the most recently built manager decides
     * which Context the class holds.
     */
    public DoMainModelManager(Context paramContext) {
        context = paramContext;
    }

    /**
     * Service codes use the 0x10xx range, apart from the BusinessType request codes.
     */
    public static final int SERVICE_USER_MODEL = 0x1001;

    public static final int SERVICE_CAR_MODEL = 0x1002;

    public static final int SERVICE_ORDER_MODEL = 0x1003;

    public static final int SERVICE_LOCATION_MODEL = 0x1004;

    public static final int SERVICE_PUSH_MODEL = 0x1005;

    public static final int SERVICE_OIL_MODEL = 0x1006;

    /**
     * 获取服务
     *
     * @param serviceType 服务类型
     * @return 服务实例
     * @throws Exception
     */
    public static Object getModelService(int serviceType) throws Exception {
        // Each call builds a new model, except SERVICE_LOCATION_MODEL, which returns
        // LocationModel.getInstance(). Callers cast the Object result, e.g. (UserModel)
        // getModelService(SERVICE_USER_MODEL).
        Object object = null;
        switch (serviceType) {
            case SERVICE_USER_MODEL:
                object = new UserModel();
                break;
            case SERVICE_CAR_MODEL:
                object = new CarModel();
                break;
            case SERVICE_ORDER_MODEL:
                object = new OrderModel();
                break;
            case SERVICE_LOCATION_MODEL:
                object = LocationModel.getInstance();
                break;
            case SERVICE_PUSH_MODEL:
                object = new PushModel();
                break;
            case SERVICE_OIL_MODEL:
                object = new OilCardModel();
                break;
            default:
                // Any code outside 0x1001 to 0x1006 throws here instead of returning null.
                throw new Exception("arguments error");
        }
        return object;
    }

    /**
     * 设定debugger
     *
     * @param state debugger status
     */
    public static void setDebugger(boolean state) {
        debugger = state;
    }
}
