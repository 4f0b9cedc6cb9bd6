/*
 * Presents a single order offer from the launching intent as a dialog-style screen. loadData reads
 * the offer type and task bean, takes the pickup (type "1") and delivery (type "2") titles, and
 * starts a grab countdown for type 1 offers. Tapping the grab area sends the cargo id to the
 * application's main handler as message 2 and closes the screen. The close area always closes, and
 * the pop view closes only for offers that are not type 1. A speech synthesizer is created only
 * when both addresses were found, and onDestroy stops vibration and releases it.
 */
package com.obderia.Control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.RushDataBean;
import com.obderia.Bean.WaitRecvDataBean;
import com.obderia.Common.util.FinishListener;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Common.util.TextCountdown;
import com.obderia.Common.util.VibratorUtil;
import com.obderia.R;
import com.obderia.View.CustomView.RushPopWindowView;
import com.obderia.View.Widget.PercentLinearLayout;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class OrderdetailDialogActivity extends Activity implements View.OnClickListener, FinishListener {

    /**
     * Stays -1 when the intent has no "type" extra; that value is copied into rushData.type.
     */
    int type = -1;
    RushDataBean rushData;

    RushPopWindowView popView;
    /**
     * Created only for type 1 offers.
     */
    TextCountdown countdown;

    private PercentRelativeLayout rootLayout;
    private PercentLinearLayout contentLayout;
    private RelativeLayout headerLayout;
    private ImageView iconView;
    private TextView nameView;
    private TextView addressView;
    private LinearLayout tagLayout;
    private HorizontalScrollView scrollView;
    private TextView priceView;
    private RelativeLayout bottomLayout;
    private TextView infoView;
    private TextView timeView;
    private TextView distanceView;
    private View dividerView;

    private RelativeLayout grabLayout;
    TextView countdownView;
    private RelativeLayout closeLayout;
    private TextView closeView;

    /**
     * Both addresses come from the last matching address entry, and both must be non-empty for
     * speech to start.
     */
    String pickupAddress;
    String deliveryAddress;


    /**
     * 语音合成对象
     */
    SpeechSynthesizer synthesizer;
    // 语音合成监听器
    SynthesizerListener synthesizerListener = new SpeechSynthesizerListener(this);
    // 引擎类型
    private String engineType = "cloud";
    // 默认发音人
    private String voiceName = "xiaoyan";
    /**
     * Set in initSpeech; setSpeechParameters reads it, so it can only run after initSpeech.
     */
    private SharedPreferences prefs;

    /**
     * Runs before loadData, which uses popView, countdownView and the grab and close layouts.
     */
    private void bindViews() {
        popView = (RushPopWindowView) findViewById(R.id.rush_popwindow_view);
        rootLayout = (PercentRelativeLayout) findViewById(R.id.root_layout);
        contentLayout = (PercentLinearLayout) findViewById(R.id.content_ll);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        iconView = (ImageView) findViewById(R.id.icon_img);
        nameView = (TextView) findViewById(R.id.company_tv);
        addressView = (TextView) findViewById(R.id.address_tv);
        tagLayout = (LinearLayout) findViewById(R.id.taglayout);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        priceView = (TextView) findViewById(R.id.price_tv);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_content);
        infoView = (TextView) findViewById(R.id.goodsname_tv);
        timeView = (TextView) findViewById(R.id.time_tv);
        distanceView = (TextView) findViewById(R.id.distance_tv);
        dividerView = findViewById(R.id.divider_view);
        grabLayout = (RelativeLayout) findViewById(R.id.grab_layout);
        countdownView = (TextView) findViewById(R.id.grab_tv);
        closeLayout = (RelativeLayout) findViewById(R.id.close_layout);
        closeView = (TextView) findViewById(R.id.close_tv);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_orderdetail);
        bindViews();
        loadData();

        //初始化合成对象
        if (!TextUtils.isEmpty(pickupAddress) && !TextUtils.isEmpty(deliveryAddress)) {
            // Skipped when either address is missing, which leaves synthesizer null for
            // onDestroy's check.
            initSpeech();
        }
    }

    private void loadData() {

        // The type from the intent replaces any type stored in the bean.
        type = getIntent().getIntExtra("type", -1);
        rushData = (RushDataBean) getIntent().getSerializableExtra("data");
        rushData.type = type;
        if (rushData != null) {
            for (int i = 0; i < rushData.addrList.size(); i++) {
                WaitRecvDataBean bean = (WaitRecvDataBean) rushData.addrList.get(i);
                if ("1".equals(bean.type)) {
                    pickupAddress = bean.title;
                }
                if ("2".equals(bean.type)) {
                    deliveryAddress = bean.title;
                }
            }
        }

        // Only type 1 offers get a countdown. sendType 2 shows "600秒" at once and passes 600,
        // while any other sendType, including -1, passes 180.
        if (rushData.type == 1) {
            if (rushData.sendType != -1) {
                if (rushData.sendType == 2) {
                    countdownView.setText("抢单\n600秒");
                    countdown = new TextCountdown(countdownView,
                            ResourceUtil.getString(R.string.rush_now), 600, 1);
                } else {
                    countdown = new TextCountdown(countdownView,
                            ResourceUtil.getString(R.string.rush_now), 180, 1);
                }
            } else {
                countdown = new TextCountdown(countdownView,
                        ResourceUtil.getString(R.string.rush_now), 180, 1);
            }
            // This activity is notified when the countdown finishes.
            countdown.setFinishListener(this);
        }

        popView.setCustomViewData(rushData);

        // The runnable runs one second after the data is bound, on the pop view's queue.
        popView.postDelayed(new OrderdetailCountdownRunnable(this), 1000);

        popView.setOnClickListener(this);
        grabLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every tap first stops any running vibration.
        VibratorUtil.cancelVibration();
        switch (v.getId()) {
            case R.id.grab_layout:
                // Exceptions from grabOrder are caught here, so a failure before finish() leaves
                // the dialog open.
                try {
                    grabOrder();
                } catch (Exception e) {

                }
                break;
            case R.id.close_layout:
                finish();
                break;
            case R.id.rush_popwindow_view:
                // For type 1 offers, a tap on the pop view is ignored, so only grab or close ends
                // the screen.
                if (rushData.type != 1){
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通知抢单并关闭页面
     */
    public void grabOrder() {
        // The cargo id travels as the message object, and the application's main handler receives
        // what 2.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = rushData.cargoId;
        // The message is sent before finish, so it is queued even though this screen closes right
        // away.
        ObdeRiaApplication.mainHandler.sendMessage(message);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Vibration is cancelled here too, covering exits that do not go through onClick.
        VibratorUtil.cancelVibration();
        // 退出时释放连接
        if (synthesizer != null) {
            // Speaking is stopped before destroy so that the synthesizer is released while idle.
            synthesizer.stopSpeaking();
            synthesizer.destroy();
        }
    }

    /**
     * 初始化Spech
     */
    public void initSpeech() {
        // Reads the private "com.obderia.main" preferences, which supply speed, pitch, volume and
        // stream type.
        prefs = getSharedPreferences("com.obderia.main", Activity.MODE_PRIVATE);
        // initListener is a field set at construction, so it already exists when this runs from
        // onCreate.
        synthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
    }


    /**
     * 初始化监听器。
     */
    private InitListener initListener = new OrderdetailInitListener(this);

    /**
     * 参数设置
     */
    final void setSpeechParameters() {

        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (engineType.equals("cloud")) {
            // The cloud branch takes speed, pitch and volume from the preferences, each defaulting
            // to "50".
            synthesizer.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", voiceName);
            //设置合成语速
            synthesizer.setParameter("speed", prefs.getString("speed_preference", "50"));
            //设置合成音调
            synthesizer.setParameter("pitch", prefs.getString("pitch_preference", "50"));
            //设置合成音量
            synthesizer.setParameter("volume", prefs.getString("volume_preference", "50"));
        } else {
            // The local engine gets an empty voice name.
            synthesizer.setParameter("engine_type", "local");
            // 设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
            synthesizer.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        synthesizer.setParameter("stream_type", prefs.getString("stream_preference", "3"));
        // 设置播放合成音频打断音乐播放，默认为true
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        synthesizer.setParameter("audio_format", "wav");
        // Synthesized audio is saved as tts.wav under the msc folder of external storage.
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }
}
