/*
 * Dialog-styled screen whose title, body, button labels, optional input field and close-on-outside
 * behaviour all come from intent extras. Clicking either button reports popType to the callback,
 * along with the input text if the input is enabled. The click may also post a message to the
 * application's main handler, then closes the dialog with an animation. It registers with EventBus
 * so a TimeBean event closes it. It sets up a speech synthesizer when the negative label is one of
 * two delivery confirmations.
 */
package com.obderia.Control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.R;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.event.TimeBean;
import com.obderia.Common.session.AppManager;
import com.obderia.Control.Base.BaseActivity;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import de.greenrobot.event.EventBus;

/**
 * 默认的弹窗提示
 */
public class DefaultDialog extends Activity implements View.OnClickListener {

    /**
     * An Activity shown as a dialog and configured entirely from intent extras. Button presses are
     * reported to the activity that AppManager reports as current, through ResultCallback.
     */
    private TextView titleView, contentView, positiveButton, negativeButton;
    /**
     * positiveText is read again by setNegativeText to decide how a negative button should be
     * styled.
     */
    private String titleText, contentText, positiveText;
    public String negativeText;
    private EditText inputEditText;
    private View contentContainer;
    public boolean editTextEnabled;

    public ResultCallback activity;
    /**
     * Replaced in onCreate by the popType extra, which may be null; the Constants comparisons in
     * onClick call equals on the constant, so a null popType simply matches neither.
     */
    public String popType = "";
    boolean cancelable = false;

    SpeechSynthesizer synthesizer;
    private SharedPreferences preferences;
    String speechText = "";
    private String voiceName = "xiaoyan";
    private String engineType = "cloud";

    /**
     * 语音合成引擎初始化回调
     */
    private InitListener initListener = new SpeechInitListener(this);
    SynthesizerListener synthesizerListener = new SpeechSynthesizerListener(this);

    /**
     * Text is rendered as HTML; null or empty text hides the title instead.
     */
    private void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(Html.fromHtml(text));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void setContent(String text) {
        if (!TextUtils.isEmpty(text)) {
            contentView.setText(Html.fromHtml(text));
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    private void setPositiveText(String text) {
        if (!TextUtils.isEmpty(text)) {
            positiveButton.setText(text);
        } else {
            positiveButton.setVisibility(View.GONE);
        }
    }

    private void setNegativeText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Only a null positive label, meaning the extra was absent, swaps in the alternate
            // background for the negative button; an empty positive label hides that button but
            // keeps the default style.
            if (positiveText == null) {
                negativeButton.setBackgroundResource(R.drawable.selector_shipper_background);
            }
            negativeButton.setText(text);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示输入框
     */
    private void showInputIfNeeded() {
        if (editTextEnabled) {
            inputEditText.setVisibility(View.VISIBLE);
            inputEditText.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();

        // Both buttons pass the input text only when the input field is enabled; otherwise the
        // callback receives null. With no callback the click still closes the dialog.
        if (vId == positiveButton.getId()) {

            if (activity != null) {
                if (editTextEnabled && inputEditText.getText() != null) {
                    activity.onPositiveClick(popType, inputEditText.getText().toString());
                } else {
                    activity.onPositiveClick(popType, null);
                }
            }
        } else if (vId == negativeButton.getId()) {
            if (activity != null) {
                if (editTextEnabled && inputEditText.getText() != null) {
                    activity.onNegativeClick(popType, inputEditText.getText().toString());
                } else {
                    activity.onNegativeClick(popType, null);
                }
            }
            // For the two trading-floor pop types a message is also posted to the application main
            // handler: what 3 on its own, or what 4 carrying the input text, which is read even
            // when the input field is hidden.
            if (Constants.TradingFloorActivity.equals(popType)) {
                Message message = Message.obtain();
                message.what = 3;
                ObdeRiaApplication.mainHandler.sendMessage(message);
            }
            if (Constants.TradingFloorActivity2.equals(popType)) {
                Message message = Message.obtain();
                message.what = 4;
                message.obj = inputEditText.getText().toString();
                ObdeRiaApplication.mainHandler.sendMessage(message);
            }
        }
        // Every click on either button ends here, so the dialog always closes after reporting.
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_center_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Registered here and unregistered in onDestroy; onEventMainThread only receives events
        // while this registration holds.
        EventBus.getDefault().register(this);

        titleText = getIntent().getStringExtra("title");
        contentText = getIntent().getStringExtra("content");
        positiveText = getIntent().getStringExtra("positiveStr");
        negativeText = getIntent().getStringExtra("negativeStr");
        editTextEnabled = getIntent().getBooleanExtra("showEditText", false);
        popType = getIntent().getStringExtra("popType");
        cancelable = getIntent().getBooleanExtra("isCancelable", false);

        titleView = (TextView) findViewById(R.id.title_dialog);
        contentView = (TextView) findViewById(R.id.content_dialog);
        positiveButton = (TextView) findViewById(R.id.positiveButton);
        negativeButton = (TextView) findViewById(R.id.negativeButton);
        inputEditText = (EditText) findViewById(R.id.inputEditText);
        contentContainer = findViewById(R.id.lyt_dialog_content);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // A null body hides the whole content container, not just the text view; an empty string
        // hides only the text view through setContent.
        if (contentText == null) {
            contentContainer.setVisibility(View.GONE);
        }

        setTitle(titleText);
        setContent(contentText);
        setPositiveText(positiveText);
        setNegativeText(negativeText);
        showInputIfNeeded();
        // Captured once at creation and not updated later, so the callback stays the activity that
        // was current when the dialog opened.
        activity = (BaseActivity)AppManager.getInstance().getCurrentActivity();

        // Only when isCancelable is true does tapping the root layout close the dialog through
        // DialogCloseListener.
        if (cancelable) {
            ((LinearLayout) findViewById(R.id.lyt_root)).setOnClickListener(new DialogCloseListener(this));
        }
        // Speech is prepared only for the two delivery confirmation labels; the sentence embeds
        // the raw content text, so an absent content extra puts the text "null" into it.
        if (!TextUtils.isEmpty(negativeText) && (("确认送达".equals(negativeText) || "确认接货".equals(negativeText)))) {
            speechText = "抵达" + contentText + "附近允许进行" + negativeText + "操作";
            initSynthesizer();
        }
    }

    public void initSynthesizer() {
        // preferences is assigned only here and configureSynthesizer reads it, so
        // configureSynthesizer needs initSynthesizer to have run first.
        preferences = getSharedPreferences("com.obderia.main", MODE_PRIVATE);
        synthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The synthesizer exists only if initSynthesizer ran.
        if (null != synthesizer) {
            // 退出时释放连接
            synthesizer.stopSpeaking();
            synthesizer.destroy();
        }
    }

    /**
     * 收到事件后关闭弹窗
     */
    public void onEventMainThread(TimeBean s) {
        finish();
    }


    /**
     * 参数设置
     */
    final void configureSynthesizer() {
        // 清空参数
        synthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (engineType.equals("cloud")) {
            synthesizer.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", voiceName);
            //设置合成语速
            synthesizer.setParameter("speed", preferences.getString("speed_preference", "50"));
            //设置合成音调
            synthesizer.setParameter("pitch", preferences.getString("pitch_preference", "50"));
            //设置合成音量
            synthesizer.setParameter("volume", preferences.getString("volume_preference", "50"));
        } else {
            synthesizer.setParameter("engine_type", "local");
            // 设置本地合成发音人为空
            synthesizer.setParameter("voice_name", "");
        }
        //设置音频流类型
        synthesizer.setParameter("stream_type", preferences.getString("stream_preference", "3"));

        //请求音频焦点
        synthesizer.setParameter("request_audio_focus", "true");

        //合成音频格式
        synthesizer.setParameter("audio_format", "wav");
        //合成音频保存路径
        synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");

    }
}
