/*
 * Builds the content of the order-grab pop-up from a RushDataBean. init stores the context and
 * calls bind, which inflates fragment_order_rush_dialog into this view and looks up its parts.
 * When attributes are given, init then reads up to five rushPop_style booleans to show or hide
 * each section. bindData shows or hides the route and price rows by model type and adds one text
 * row per address. For the first address it can also add a header and divider through bindHeader.
 * It then fills the message, mileage and cost with the figures highlighted, and calls
 * addAdditionViews to add an icon-and-title column for each addition entry. Views are only ever
 * appended, never cleared.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.ImageAdditionBean;
import com.obderia.Bean.RushDataBean;
import com.obderia.Common.util.DisplayUtil;
import com.obderia.R;

import java.util.Locale;

import in.srain.cube.image.CubeImageView;

/**
 * 抢单弹出窗口的自定义view
 */

public class RushPopWindowView extends CustomViewImpl {


    protected final String TAG = RushPopWindowView.class.getSimpleName();

    protected HorizontalScrollView addressScroll;
    protected LinearLayout addressContainer;


    public TextView messageView;
    public TextView mileageView;
    public TextView costView;
    public ImageView iconView;
    private HorizontalScrollView additionScroll;
    private RelativeLayout headerLayout;
    private RelativeLayout routeLayout;
    private RelativeLayout priceLayout;

    public RushPopWindowView(Context context) {
        super(context);
    }

    public RushPopWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void bind() {
        // With a non-null root, this inflate attaches the layout to this view, so the returned
        // view is this container.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_order_rush_dialog, this);
        addressScroll = (HorizontalScrollView) view.findViewById(R.id.order_map_map_first_info_address);
        addressContainer = (LinearLayout) view.findViewById(R.id.order_map_map_first_info_address_list);
        // This uses the same id as addressScroll, so both fields point to the same
        // HorizontalScrollView, and addAdditionViews adds its row into it.
        additionScroll = (HorizontalScrollView) view.findViewById(R.id.order_map_map_first_info_address);
        headerLayout = (RelativeLayout) view.findViewById(R.id.btn_confirm_order);
        routeLayout = (RelativeLayout) view.findViewById(R.id.order_route_fill);
        priceLayout = (RelativeLayout) view.findViewById(R.id.order_price_layout);
        messageView = (TextView) view.findViewById(R.id.order_map_map_first_info_note);
        iconView = (ImageView) view.findViewById(R.id.order_flow_icon_delegate_other);
        mileageView = (TextView) view.findViewById(R.id.order_mileage_view);
        costView = (TextView) view.findViewById(R.id.order_price_view);
    }


    @Override
    public void init(Context context, AttributeSet attrs) {
        // context is assigned before bind, because bind inflates with it.
        this.context = context;
        bind();
        // Without attributes, every section keeps the visibility set in the layout XML.
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.rushPop_style);
            // The styleable entries are read by position with a default of true: 0 header, 1
            // route, 2 price, 3 address scroll, 4 message. A missing attribute therefore leaves
            // its section visible.
            if (typedArray.getBoolean(0, true)) {
                headerLayout.setVisibility(VISIBLE);
            } else {
                headerLayout.setVisibility(GONE);
            }
            if (typedArray.getBoolean(1, true)){
                routeLayout.setVisibility(VISIBLE);
            } else {
                routeLayout.setVisibility(GONE);
            }
            if (typedArray.getBoolean(2, true)){
                priceLayout.setVisibility(VISIBLE);
            } else {
                priceLayout.setVisibility(GONE);
            }
            if (typedArray.getBoolean(3, true)) {
                addressScroll.setVisibility(VISIBLE);
            } else {
                addressScroll.setVisibility(GONE);
            }
            if (typedArray.getBoolean(4, true)) {
                messageView.setVisibility(VISIBLE);
            } else {
                messageView.setVisibility(GONE);
            }
            typedArray.recycle();
        }
    }

    @Override
    protected void bindData(Object dataModel) {
        // Type 0 hides the route and price rows and type 1 shows them. Other types keep whatever
        // init set.
        RushDataBean model = (RushDataBean) dataModel;
        switch (model.type) {
            case 0:
                routeLayout.setVisibility(GONE);
                priceLayout.setVisibility(GONE);
                break;
            case 1:
                routeLayout.setVisibility(VISIBLE);
                priceLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        int index = 0;
        // Each addrList element is cast to ImageAdditionBean. Rows are appended to
        // addressContainer without removing older ones, so a second call adds a second set.
        for (Object obj : model.addrList) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 15, 10, 0);
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(context.getResources().getColor(R.color.common_text));
            textView.setLayoutParams(layoutParams);
            // Only the first item gets the fixed use-time label in front of its title.
            if (index == 0) {
                textView.setText("用车时间 " + ((ImageAdditionBean) obj).title);
            } else {
                textView.setText(((ImageAdditionBean) obj).title);
            }
            int res = ((ImageAdditionBean) obj).res;
            // A res of 0 means the row has no left icon.
            if (res != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(res),
                        null,
                        null,
                        null);
            }
            textView.setCompoundDrawablePadding(10);
            //类型为1时不添加首项(用车时间)
            if (!(model.type == 1 && index == 0)) {
                addressContainer.addView(textView);
            }
            // When addrListHeader is set, the first row gets the order_time size and the go_time
            // color, and a 1px divider with a 15px top margin is added after it. bindHeader then
            // runs. All of this happens even for type 1, where the first row itself was not added.
            if (model.addrListHeader && index == 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.order_time));
                textView.setTextColor(context.getResources().getColor(R.color.go_time));
                View line = new View(context);
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1);
                lineLayoutParams.setMargins(0, 15, 0, 0);
                line.setBackgroundResource(R.color.border);
                line.setLayoutParams(lineLayoutParams);
                addressContainer.addView(line);
                bindHeader(model);

            }
            index++;
        }

        messageView.setText(model.message);

        // The highlight runs from index 4, just after the four-character prefix, up to the "k".
        // For example, mileage "12.5" gives "预计里程12.5km" with the span covering 4 to 8, that is
        // "12.5".
        String mileage = "预计里程" + model.mileage + "km";
        // cost must parse as a double and is truncated to an int. For example, "86.9" becomes
        // "86", giving "预计运费86元" with the span covering 4 to 6.
        String prices = "" +(int) Double.parseDouble(model.cost);
        String cost = "预计运费" + prices + "元";
        mileageView.setText(highlightRange(mileage, 4, mileage.indexOf("k")));
        costView.setText(highlightRange(cost, 4, cost.indexOf("元")));
        addAdditionViews(model);
    }


    /**
     * Builds a single horizontal row. Each addition becomes a vertical column with a 25dp image
     * above a 15sp title. A HorizontalScrollView holds at most one direct child, so this method
     * can add its row only once per view.
     */
    protected void addAdditionViews(Object dataModel) {
        RushDataBean model = (RushDataBean) dataModel;
        LinearLayout rushLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                DisplayUtil.dpToPx(25f),
                DisplayUtil.dpToPx(25f));
        rushLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.gravity = Gravity.CENTER;
        imageParams.gravity = Gravity.CENTER;
        textParams.gravity = Gravity.CENTER;
        for (Object obj : model.additionList) {
            TextView textView = new TextView(context);
            CubeImageView cubeImageView = new CubeImageView(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // layoutParams1 is set on the text, but textParams replaces it when the text is added
            // to the column. layoutParams1 ends up as the column's own params, with margins of 10,
            // 5, 10 and 0.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(10, 5, 10, 0);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(context.getResources().getColor(R.color.common_text));
            textView.setLayoutParams(layoutParams1);
            textView.setText(((ImageAdditionBean) obj).title);
            // When netRes is the empty string, nothing is loaded, but the empty image view is
            // still added, so the columns stay aligned.
            if (!"".equals(((ImageAdditionBean) obj).netRes)) {
                in.srain.cube.image.impl.DefaultImageLoadHandler imageOptions = new in.srain.cube.image.impl.DefaultImageLoadHandler(ObdeRiaApplication.getAppContext());
                imageOptions.setLoadingResources(R.drawable.head);
                imageOptions.setErrorResources(R.drawable.head);
                in.srain.cube.image.ImageLoader imageLoader = in.srain.cube.image.ImageLoaderFactory.create(
                        ObdeRiaApplication.getAppContext(),
                        imageOptions);
                cubeImageView.loadImage(imageLoader, ((ImageAdditionBean) obj).netRes);
            }
            layout.addView(cubeImageView, imageParams);
            layout.addView(textView, textParams);
            rushLayout.addView(layout, layoutParams1);

        }
        additionScroll.addView(rushLayout, layoutParams);
    }

    /**
     * Type 0 turns the header into a transparent 60dp bar that shows the order number centered
     * above a 1px bottom divider. Type 1 shows the header with the distance text and the first
     * address title. Any other type changes nothing.
     */
    protected void bindHeader(RushDataBean model) {
        switch (model.type) {
            case 0:
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dpToPx(60));
                layoutParams.setMargins(1, 1, 1, 1);
                headerLayout.setLayoutParams(layoutParams);
                headerLayout.setBackgroundResource(android.R.color.transparent);
                // The icon text is hidden in type 0, so only the order number shows.
                View iconText = headerLayout.findViewById(R.id.btn_confirm_order_icon_text);
                iconText.setVisibility(GONE);
                TextView topText = (TextView) headerLayout.findViewById(R.id.btn_confirm_order_text);
                float dimens = context.getResources().getDimensionPixelOffset(R.dimen.order_bid_confirm_bottom_text);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 15, 0, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens);
                topText.setTextColor(context.getResources().getColor(R.color.go_time));
                topText.setText(model.orderNumber);
                topText.setLayoutParams(params);
                View bottomLine = new View(context);
                RelativeLayout.LayoutParams bottomLineLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        1);
                bottomLineLayoutParams.setMargins(0, 15, 0, 0);
                bottomLineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottomLine.setBackgroundResource(R.color.border);
                bottomLine.setLayoutParams(bottomLineLayoutParams);
                headerLayout.addView(bottomLine);
                break;
            case 1:
                headerLayout.setVisibility(VISIBLE);
                TextView tipText = (TextView) headerLayout.findViewById(R.id.btn_confirm_order_text);
                //设置"距您 x.xx公里"
                String distance = "距您" + String.valueOf(String.format("%.2f", Float.parseFloat(String.format(Locale.US, "%.2f", Double.parseDouble(model.hypertelorism)))/1000)) + "公里";
                tipText.setText(distance);
                // This reads element 0 without a size check. bindHeader is only called from the
                // index-0 pass of the address loop, so the list is not empty at that point.
                ImageAdditionBean bean = (ImageAdditionBean) model.addrList.get(0);
                String string = bean.title;
                TextView clickbt = (TextView) headerLayout.findViewById(R.id.btn_confirm_order_icon_text);
                clickbt.setText(string);
                break;
        }
    }

    /**
     * Makes the range start to end (end not included) 17dip and red, because the true flag means
     * the size is in dip. The callers pass the number's position, so end must not be smaller than
     * start.
     */
    private Spannable highlightRange(String mileage, int start, int end) {
        Spannable spannable = new SpannableString(mileage);
        spannable.setSpan(new AbsoluteSizeSpan(17, true), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(
                        Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


}
