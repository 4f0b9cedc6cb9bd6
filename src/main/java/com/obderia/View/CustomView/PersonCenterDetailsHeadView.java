/*
 * Shows a header with two edit fields, one for a name and one for an ID number, and checks what
 * the user types into them. Only the (Context, String) constructor inflates the layout and binds
 * the fields; the attribute constructors leave them unset. When userType equals
 * Constants.userInfoType, both fields are disabled. Text watchers are attached only when the host
 * context is a PersonEditCenterActivity. setView fills the fields, getValue reads them back, and
 * validateInput reports bad input through the activity's showMessage.
 */
package com.obderia.View.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obderia.ObdeRiaApplication;
import com.obderia.Common.Constant.Constants;
import com.obderia.Common.util.IdCardValidator;
import com.obderia.Common.util.KeyboardUtil;
import com.obderia.Common.util.ResourceUtil;
import com.obderia.Control.PersonEditCenterActivity;
import com.obderia.R;

import java.util.HashMap;

public class PersonCenterDetailsHeadView extends LinearLayout {


    private EditText nameEdit;
    private EditText idCardEdit;
    private String name;
    private String idCard;
    String userType;
    Context context;
    private void bindViews() {
        nameEdit = (EditText) findViewById(R.id.person_center_name_edit);
        idCardEdit = (EditText) findViewById(R.id.person_center_id_number_edit);
    }

    /**
     * userType and context are stored before initView runs, because initView reads both of them.
     */
    public PersonCenterDetailsHeadView(Context context, String userType) {
        super(context);
        this.userType = userType;
        this.context=context;
        initView();
    }

    public PersonCenterDetailsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonCenterDetailsHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {

       // The layout is inflated straight into this view (attachToRoot is true), which lets
       // bindViews find the two EditTexts with findViewById on itself.
       LayoutInflater.from(ObdeRiaApplication.getAppContext()).inflate(R.layout.person_center_info_header, this, true);
        bindViews();
        //用户信息类型时不可编辑
        if (userType.equals(Constants.userInfoType)) {
            nameEdit.setEnabled(false);
            idCardEdit.setEnabled(false);
        }
        nameEdit.setCompoundDrawablePadding(10);
        idCardEdit.setCompoundDrawablePadding(10);
        // validateInput casts context to PersonEditCenterActivity, and this guard attaches the
        // watchers only when the view sits in that activity.
        if(context instanceof PersonEditCenterActivity){
            nameEdit.addTextChangedListener(new NameTextWatcher(this));
            idCardEdit.addTextChangedListener(new IdCardTextWatcher(this));
        }


    }




    /**
     * The name and idCard fields keep only the values passed in here. getValue reads the EditTexts
     * instead, so it returns any edits the user made afterwards.
     */
    public void setView(String name, String idCard) {
        this.name = name;
        this.idCard = idCard;
        nameEdit.setText(name);
        idCardEdit.setText(idCard);
    }

    /**
     * Builds a new map on each call, with the current text under the keys "name" and "idCard".
     */
    public HashMap<String,String> getValue(){
        HashMap<String,String> map=new HashMap<>();
        map.put("name",nameEdit.getText().toString());
        map.put("idCard",idCardEdit.getText().toString());
        return map;
    }
    /**
     * Type 1 checks a name and type 2 checks an ID number; any other type does nothing. The
     * context cast runs first, whatever the type.
     */
    public void validateInput(String value,int type){
        final PersonEditCenterActivity activity=(PersonEditCenterActivity)context;
        switch (type){
            case 1:
                // A null or blank name returns without showing a message.
                if(value==null||"".equals(value.trim())){
                    return ;
                }
                // All whitespace is removed first, so "张 三" is checked as "张三". The
                // special-character test comes before the Chinese-only test, so at most one
                // message is shown.
                value=value.replaceAll("\\s*","");
                if(ResourceUtil.hasSpecialChar(value)){
                    KeyboardUtil.hideKeyboard(nameEdit);
                    activity.showMessage("账户名不能有特殊字符");
                }else if(!ResourceUtil.isChinese(value)){
                    KeyboardUtil.hideKeyboard(nameEdit);
                    activity.showMessage("账户名请输入中文");

                }
                break;
            case 2:
                // The ID is validated only when its length is 15 or 18. While typing, for example
                // at 10 characters, no message appears.
                if(value.length()==15||value.length()==18){
                    if(!IdCardValidator.isValidIdCard(value)){
                        KeyboardUtil.hideKeyboard(nameEdit);
                        activity.showMessage("请填写正确身份证信息");
                    }
                }
                break;
        }
    }

}
