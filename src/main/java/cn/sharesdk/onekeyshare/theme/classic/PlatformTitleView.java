/*
 * Inflates a classic-theme header layout into this LinearLayout, sizes its image view as a square
 * scaled to the screen width, and switches between a plain share title and a code line. Both
 * constructors call init, which must run before setCode because setCode relies on the views that
 * init looks up.
 */
package cn.sharesdk.onekeyshare.theme.classic;

import android.content.Context;
import com.obderia.R;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlatformTitleView extends LinearLayout {
    private TextView shareTitleTv, codeTv;
    private LinearLayout codeLl;
    private ImageView codeIv;

    public PlatformTitleView(Context context) {
        super(context);
        init(context);
    }

    public PlatformTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.share_theme_classic_platform_title_view, this);
        codeTv = (TextView) v.findViewById(R.id.tv_code);
        codeLl = (LinearLayout) v.findViewById(R.id.ll_code);
        shareTitleTv = (TextView) v.findViewById(R.id.tv_share_title);
        codeIv = (ImageView) v.findViewById(R.id.iv_code);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(localDisplayMetrics);
        // The square's side is about 32.4% of the display width in pixels, so a 1080 px wide
        // screen gives 350 px after the int cast.
        float i = (float) (localDisplayMetrics.widthPixels *0.32407407407407407);
        ViewGroup.LayoutParams params = codeIv.getLayoutParams();
        params.width = (int) i;
        params.height = (int) i;
        codeIv.setLayoutParams(params);

    }

    public void setCode(String code) {
        // A null code shows the title and hides the code row; any non-null string, even an empty
        // one, hides the title and shows the code row.
        if (code != null) {
            shareTitleTv.setVisibility(GONE);
            codeLl.setVisibility(VISIBLE);
            String codeTextStr = getResources().getString(R.string.share_theme_classic_wechh_code);
            StringBuilder sb = new StringBuilder(codeTextStr).append(code);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(sb.toString());
            // The label prefix from 0 to its length is gray and the appended code after it takes
            // the second color, so a 4-character label with a 6-character code colors 0–4 and
            // 4–10.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), 0, codeTextStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_poppies)), codeTextStr.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            codeTv.setText(spannableString);
        } else {
            shareTitleTv.setVisibility(VISIBLE);
            codeLl.setVisibility(GONE);
        }

    }


}
