/*
 * Builds a vertical form from the hosting BaseActivity's list of NormalViewOptionBean entries and
 * can later refresh chosen rows in place. The constructor reads fallback styling from XML
 * attributes, then calls bindItems while building is true. That pass inflates one row per option,
 * adds it, tags its layout (and its edit field, when shown) with the option's index, and registers
 * validation rules on a FormValidator. The first call clears building, so any later bindItems call
 * takes an array of option indices. It looks up each row by its tag and reapplies that option's
 * texts, colours, icons and visibility without adding views, listeners or rules.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderia.ObdeRiaApplication;
import com.obderia.Bean.NormalViewOptionBean;
import com.obderia.Control.Base.BaseActivity;
import com.obderia.Model.validation.AnyValidator;
import com.obderia.Model.validation.AuthCodeRule;
import com.obderia.Model.validation.FormValidator;
import com.obderia.Model.validation.PasswordValidator;
import com.obderia.Model.validation.PhoneValidator;
import com.obderia.Model.validation.PlateNumberRule;
import com.obderia.Model.validation.RuleType;
import com.obderia.Model.validation.ValidatedField;
import com.obderia.R;

//通用布局
public class NormalItemView extends LinearLayout {
    /**
     * Overwritten at the start of every bindItems call, so the value read from the XML attribute
     * in the constructor never drives the loop.
     */
    int itemCount;
    /**
     * Fallbacks read from the NorItemView attributes. Each is used when the matching option field
     * is unset: null or empty string for colours, 0 for sizes and backgrounds, -1 for input type
     * and length.
     */
    int defaultDivHeight;
    int defaultDivColor;
    int defaultItemBg;
    int defaultDescribeColor;
    int defaultDescribeTextSize;
    int defaultContentTextColor;
    int defaultContentTextSize;
    int defaultInputTextColor;
    int defaultInputTextSize;
    int defaultInputType;
    int defaultInputLength;
    /**
     * Fallback icon resources used when an option's icon is 0. The build pass runs inside the
     * constructor while these are still 0, so setting them only affects later refresh calls.
     */
    public int rightIconRes;
    public int leftIconRes;


    /**
     * Source of the row options and custom views; the cast in the constructor means the view must
     * be inflated with a BaseActivity context, or a ClassCastException is thrown.
     */
    BaseActivity activity;
    /**
     * Created once on the build pass; each row with a validation type adds its EditText here, so
     * callers read it through getValidator after construction.
     */
    public FormValidator validator;
    /**
     * Selects between inflating new rows and refreshing existing ones; it is cleared at the end of
     * bindItems.
     */
    boolean building = true;
    boolean enabled = true;
    RuleType defaultValidationType = RuleType.None;

    public FormValidator getValidator() {
        return validator;
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position within the NorItemView styleable, so these indices must
        // follow the attribute order declared there.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.NorItemView);
        itemCount = t.getInteger(0, 0);

        defaultDivHeight = t.getDimensionPixelSize(1, 0);

        defaultDivColor = t.getColor(2, 0);

        defaultDescribeColor = t.getColor(5, 0);

        defaultDescribeTextSize = t.getInteger(6, 0);

        defaultContentTextColor = t.getColor(7, 0);

        defaultContentTextSize = t.getInteger(8, 0);

        defaultInputTextColor = t.getColor(9, 0);

        defaultInputTextSize = t.getInteger(10, 0);

        // -1 stands for no input type and no length limit; bindItems applies these only when they
        // are not -1.
        defaultInputType = t.getInteger(12, -1);

        defaultInputLength = t.getInteger(13, -1);

        defaultItemBg = t.getColor(11, 0);

        activity = (BaseActivity) context;
        // Builds all rows now; the array is ignored on this pass because building is still true.
        bindItems(new int[]{-1000});
        t.recycle();

    }

    //+-1或-1000  表示不更新界面
    public void bindItems(int[] ypos) {//点击页面 如果是列表页面  就通过位置进行更新
        // On the build pass ypos is ignored and options are processed in list order. On a refresh,
        // each entry of ypos is an option index whose row is found by its tag. A refresh returns
        // at the first index with no matching tagged view, so an index such as -1000 changes
        // nothing and any later indices in the array are skipped.
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(ObdeRiaApplication.getAppContext());

        if (activity.getViewOptions() != null)
            itemCount = activity.getViewOptions().size();
        else
            itemCount = 0;
        if (!building) {//更新item
            // Refresh: one pass per requested index, e.g. {2, 5} revisits only the rows tagged "2"
            // and "5".
            itemCount = ypos.length;
        } else {
            validator = new FormValidator(ObdeRiaApplication.getAppContext()).bind();
        }
        for (int i = 0; i < itemCount; i++) {
            // Per-row values start at "not set" (0, empty string, -1, None), so a row with no
            // option keeps them and the checks below hide the matching parts.
            int divHeight = 0;
            int divColor = 0;
            int leftIco = 0;
            int rightIco = 0;
            int customViewLayout = 0;
            String describeText = "";
            String hint = "";
            int describeColor = 0;
            int describeTextSize = 0;
            String contentTvText = "";
            int contentTvTextColor = 0;
            int contentTvTextSize = 0;
            String contentEtText = "";
            int contentEtTextColor = 0;
            int contentEtTextSize = 0;
            int itemBg = 0;
            int inputType = -1;
            int intputLenght = -1;
            boolean isVisable = true;
            RuleType validationType = RuleType.None;

            View item_view = null;
            if (building) {
                item_view = inflater.inflate(R.layout.item_base_form, null, false);
            } else {
                // Rows are found by the string tags set at the end of the build pass, so the index
                // must be the same option index used then.
                item_view = findViewWithTag(ypos[i] + "");
            }
            if (item_view == null) return;
            ImageView leftIcoIv = (ImageView) item_view.findViewById(R.id.item_imgs);
            TextView describeTv = (TextView) item_view.findViewById(R.id.item_des);
            TextView contentTv = (TextView) item_view.findViewById(R.id.item_content_tv);
            EditText contentEt = (EditText) item_view.findViewById(R.id.item_content_eit);
            ImageView rightIcoIv = (ImageView) item_view.findViewById(R.id.item_buttons);
            View divView = item_view.findViewById(R.id.item_div);
            LinearLayout itemLl = (LinearLayout) item_view.findViewById(R.id.item_layout);
            // Full width, height from content; only used when adding views on the build pass.
            LayoutParams itemLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            if (activity.getViewOptions() == null) {

            } else {
                NormalViewOptionBean option = null;
                if (building)
                    option = activity.getViewOptions().get(i);
                else {
                    option = activity.getViewOptions().get(ypos[i]);
                }
                // Rows backed by a custom layout take activity.getCustomView with the same index
                // and get none of the standard styling. On a refresh they are skipped entirely, so
                // they can only be changed through that view.
                if (option.customViewLayout != 0) {
                    if (building)
                        this.addView(activity.getCustomView(i), itemLp);
                    continue;
                }

                // Colour strings go through Color.parseColor, which throws
                // IllegalArgumentException on text it cannot parse, so option colours must be in a
                // form it accepts, such as "#RRGGBB".
                if (option.divColor != null && !"".equals(option.divColor)) {
                    divColor = Color.parseColor(option.divColor);
                } else divColor = defaultDivColor;
                if (option.divHeight != 0) {
                    divHeight = option.divHeight;
                } else divHeight = defaultDivHeight;

                if (option.leftIco != 0) {
                    leftIco = option.leftIco;
                } else leftIco = leftIconRes;

                if (option.rightIco != 0) {
                    rightIco = option.rightIco;
                } else rightIco = rightIconRes;

                if (option.customViewLayout != 0) {
                    customViewLayout = option.customViewLayout;
                }

                if (option.describeText != null && !"".equals(option.describeText)) {
                    describeText = option.describeText;
                } else describeText = "";
                if (option.describeColor != null && !"".equals(option.describeColor)) {
                    describeColor = Color.parseColor(option.describeColor);
                } else describeColor = defaultDescribeColor;
                if (option.describeTextSize != 0) {
                    describeTextSize = option.describeTextSize;
                } else describeTextSize = defaultDescribeTextSize;
                // Unlike describeText, contentTvText and contentEtText keep the empty start value
                // when unset. That hides the text view, and it also hides the edit field unless a
                // hint is set.
                if (option.contentTvText != null && !"".equals(option.contentTvText)) {
                    contentTvText = option.contentTvText;
                }
                if (option.contentTvTextColor != null && !"".equals(option.contentTvTextColor)) {
                    contentTvTextColor = Color.parseColor(option.contentTvTextColor);
                } else contentTvTextColor = defaultContentTextColor;
                if (option.contentTvTextSize != 0) {
                    contentTvTextSize = option.contentTvTextSize;
                } else contentTvTextSize = defaultContentTextSize;
                if (option.contentEtText != null && !"".equals(option.contentEtText)) {
                    contentEtText = option.contentEtText;
                }
                if (option.contentEtTextColor != null && !"".equals(option.contentEtTextColor)) {
                    contentEtTextColor = Color.parseColor(option.contentEtTextColor);
                } else contentEtTextColor = defaultInputTextColor;
                if (option.contentEtTextSize != 0) {
                    contentEtTextSize = option.contentEtTextSize;
                } else contentEtTextSize = defaultInputTextSize;
                if (option.itemBg != 0) {
                    itemBg = option.itemBg;
                } else itemBg = defaultItemBg;
                if (option.inputType != -1) {
                    inputType = option.inputType;
                } else inputType = defaultInputType;
                if (option.intputLenght != -1) {
                    intputLenght = option.intputLenght;
                } else intputLenght = defaultInputLength;
                if (option.validationType != RuleType.None) {
                    validationType = option.validationType;
                } else validationType = defaultValidationType;

                // The hint is copied as is and may be null; the checks below treat null and empty
                // alike.
                isVisable = option.itemIsVisable;
                hint = option.hint;



                // Rules are registered only on the build pass, so changing an option's
                // validationType before a refresh does not change validation. A type with no case
                // below adds nothing.
                if(building && validationType!= RuleType.None)
                    switch (validationType) {
                        case AuthCode:
                            validator.addField(new ValidatedField(contentEt,new AuthCodeRule()));//新增RuleType 后，需要加入检测规则
                            break;
                        case Mobile:
                            validator.addField(new ValidatedField(contentEt,new PhoneValidator()));
                            break;
                        case Password:
                            validator.addField(new ValidatedField(contentEt,new PasswordValidator()));
                            break;
                        case Nonempty:
                            validator.addField(new ValidatedField(contentEt,new AnyValidator()));
                            break;
                        case PlateNumber:
                            validator.addField(new ValidatedField(contentEt,new PlateNumberRule()));
                            break;
                        default:
                            break;
                    }
            }


            // A colour or size of 0 means neither the option nor the XML gave one, so the layout's
            // own value is kept. Example: describeColor null with the attribute unset gives 0, and
            // only the text is set.
            if (describeText != null && !"".equals(describeText)) {
                if (describeColor != 0) {
                    describeTv.setTextColor(describeColor);
                }
                if (describeTextSize != 0)
                    describeTv.setTextSize(describeTextSize);
                describeTv.setText(describeText);
            } else {
                describeTv.setVisibility(GONE);
            }

            if (contentTvText != null && !"".equals(contentTvText)) {
                contentTv.setVisibility(VISIBLE);
                if (contentTvTextColor != 0) {
                    contentTv.setTextColor(contentTvTextColor);
                }
                if (contentTvTextSize != 0)
                    contentTv.setTextSize(contentTvTextSize);
                contentTv.setText(contentTvText);
                contentTv.setHint(hint);
            } else {
                contentTv.setVisibility(GONE);

            }


            // The edit field is shown when it has text or a hint, so contentEtText empty with a
            // hint set still shows a blank field with that hint.
            if ((contentEtText != null && !"".equals(contentEtText)) || (hint != null && !"".equals(hint))) {
                contentEt.setVisibility(VISIBLE);
                if (contentEtTextColor != 0) {
                    contentEt.setTextColor(contentEtTextColor);
                }

                if (contentEtTextSize != 0)
                    contentEt.setTextSize(contentEtTextSize);
                contentEt.setHint(hint);
                if (contentEtText != null && !"".equals(contentEtText)) {
                    contentEt.setText(contentEtText);

                } else {
                    contentEt.setText("");
                    contentEt.setHint(hint);

                }

                // Tag, length filter, input type and text watcher are attached only on the build
                // pass; a refresh reuses them.
                if (building) {
                    contentEt.setTag(i + "");

                    if (intputLenght != -1) {
                        contentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(intputLenght)});
                    }
                    if (inputType != -1) {
                        contentEt.setInputType(inputType);
                    }
                    contentEt.addTextChangedListener(new ItemTextWatcher(this,contentEt));
                }

            } else {
                contentEt.setVisibility(GONE);
            }
            if (leftIco != 0) {
                leftIcoIv.setBackgroundResource(leftIco);
            } else {
                leftIcoIv.setVisibility(GONE);
            }
            if (rightIco != 0) {
                rightIcoIv.setBackgroundResource(rightIco);
            } else {
                rightIcoIv.setVisibility(GONE);
            }
            // The divider is the only child that is null-checked. A height of 0 hides it;
            // otherwise the resolved height and colour replace the layout's.
            if (null != divView) {
                if (divHeight != 0) {
                    LinearLayout.LayoutParams divLp = (LinearLayout.LayoutParams) divView.getLayoutParams();
                    divLp.height = divHeight;
                    divView.setBackgroundColor(divColor);
                    divView.setLayoutParams(divLp);
                } else {
                    divView.setVisibility(GONE);
                }

            }

            if (itemBg != 0) {
                itemLl.setBackgroundColor(itemBg);
            }
            if (isVisable) {
                itemLl.setVisibility(VISIBLE);
            } else {
                itemLl.setVisibility(GONE);
            }
            if (building) {

                // Rows are appended in option order. The inner layout gets the index tag that
                // refreshes look up, and a click listener built with this view and that layout.
                this.addView(item_view, itemLp);
                itemLl.setTag(i + "");
                itemLl.setOnClickListener(new ItemTagClickListener(this,itemLl));
            }


        }
        // From here on, every call is a refresh.
        building = false;
    }


}
