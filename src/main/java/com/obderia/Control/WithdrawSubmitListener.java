/*
 * Submit handler for WithdrawActivity. It reads the form values from the bank adapter as a
 * SparseArray and checks the network. It then validates account name, bank, card number, amount
 * and password in that order, stopping at the first problem with a message anchored at the submit
 * button. Valid values go into a signed JSON body, and the activity keeps the name and amount.
 * Finally it shows a confirm dialog that summarises the request; WithdrawConfirmCallback sends the
 * request only when the user confirms.
 */
package com.obderia.Control;

import android.util.SparseArray;
import android.view.View;

import com.obderia.Common.session.NetworkHelper;
import com.obderia.Common.session.UserSession;
import com.obderia.Common.util.BankCardValidator;
import com.obderia.Common.util.DateFormatUtil;
import com.obderia.Common.util.FragmentDialogManager;
import com.obderia.Common.util.ResourceUtil;
import com.business.network.tools.NetworkTool;

import java.sql.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawSubmitListener implements View.OnClickListener {
    final WithdrawActivity activity;

    WithdrawSubmitListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        // Values are read by position with valueAt: 0 is the account name, 2 the card number, 4
        // the amount and 5 the password, so the adapter must keep its entries in that order.
        SparseArray arr = (SparseArray) activity.bankAdapter.getInputs();

        // The network is checked before any field, so an offline user sees the network error even
        // when the form is empty.
        if (!NetworkHelper.getInstance().isNetworkAvailable()) {
            activity.showNetworkError();
            return;
        } else {

            JSONObject object = new JSONObject();

            try {
                long timestamp = System.currentTimeMillis();
                object.put("timestamp", timestamp);
                object.put("uid", UserSession.getInstance().getUserId());


                object.put("sign", NetworkTool.getSign(UserSession.getInstance().getUserId(), UserSession.getInstance().getToken(),"withdraw", timestamp+""));

                //判断用户名
                if (arr.valueAt(0) == null || "".equals(arr.valueAt(0).toString().trim())) {
                    activity.showMessage("账户名不能为空",activity.submitButton);
                    return;
                }
                // The \s* pattern removes all whitespace, so a name typed with spaces inside is
                // checked and sent without them.
                String username = arr.valueAt(0).toString().replaceAll("\\s*", "");
                if (ResourceUtil.containsSpecialChars(username)) {
                    activity.showMessage("账户名不能有特殊字符",activity.submitButton);
                    return;
                }

                if (!ResourceUtil.isChinese(username)) {
                    activity.showMessage("账户名请输入中文",activity.submitButton);
                    return;
                }


                object.put("accountName", username);
                // Stored on the activity only after all name checks pass.
                activity.userName=username;

                // 判断银行卡
                if (activity.bankAdapter.selectedBank == null || "".equals(activity.bankAdapter.selectedBank)) {
                    activity.showMessage("请选择银行卡",activity.submitButton);
                    return;
                }
                object.put("bankName", activity.bankAdapter.selectedBank);

                // 银行卡卡号
                if (arr.valueAt(2) == null || "".equals(arr.valueAt(2).toString().trim())) {
                    activity.showMessage("账户卡号不能为空",activity.submitButton);
                    return;
                }
                String bankCardID = arr.valueAt(2).toString().replaceAll("\\s*", "");
                // The card number is checked with spaces removed, and that spaceless form is what
                // gets sent.
                if (!BankCardValidator.isValidLuhn(bankCardID)) {
                    activity.showMessage("请输入正确格式的卡号",activity.submitButton);
                    return;
                }
                object.put("accountNo", bankCardID);

                // 提现金额
                if (arr.valueAt(4) == null || "".equals(arr.valueAt(4).toString().trim())) {
                    activity.showMessage("提现金额不能为空",activity.submitButton);
                    return;
                }

                // The text is parsed untrimmed; a value that is no number jumps to the
                // NumberFormatException branch below.
                float money = Float.parseFloat(arr.valueAt(4).toString());
                // The per-withdrawal cap is checked before the balance, and it also sets
                // amountOverLimit and redraws the adapter; 60000 stops here even with a larger
                // balance.
                if (money > 50000) {
                   activity.bankAdapter.amountOverLimit=true;
                    activity.bankAdapter.notifyDataSetChanged();
                    activity.showMessage("每笔最多提现50000，请重新输入金额",activity.submitButton);
                    return;
                }

                // maxAmount is the activity's balance as text, parsed on each submit; for example,
                // 120.5 against "100" is rejected here.
                if(money>Float.parseFloat(activity.maxAmount)){
                    activity.showMessage("提现金额不能大于账户金额",activity.submitButton);
                    return;
                }

                // The raw form value is sent, not the parsed float, so "100.50" keeps its original
                // text.
                object.put("amount", arr.valueAt(4));
               activity.amount=arr.valueAt(4).toString();

                // 密码

                if (arr.valueAt(5) == null || "".equals(arr.valueAt(5))) {
                    activity.showMessage("登录密码不能为空",activity.submitButton);
                    return;
                }

                // Only the lowercase 32-character MD5 hex of the password goes into the body.
                object.put("password", NetworkTool.get32Md5ToLowerCase(arr.valueAt(5)
                        .toString()));

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                // The amount field takes a lone "." too, which is no number.
                activity.showMessage("请输入正确的提现金额",activity.submitButton);
                return;
            }

            // The dialog manager is shared, so it is pointed at this activity before showing.
            FragmentDialogManager.getInstance().setActivity(activity);
            // The summary uses <br> between lines. The arrival time is now plus 1000*60*60*2 =
            // 7,200,000 ms, so a submit at 09:15 shows 11:15.
            String message = "姓名："+arr.valueAt(0).toString() + "<br>卡号：" + arr.valueAt(2).toString()+ "<br>提现："+ arr.valueAt(4).toString()+"<br>预计到账时间："+ DateFormatUtil.formatTimestamp(new Timestamp(System.currentTimeMillis()+1000*60*60*2), "yyyy-MM-dd HH:mm");

            // Nothing is sent here: the finished body travels to WithdrawConfirmCallback, and the
            // two button labels come from string resources.
            FragmentDialogManager.getInstance().showConfirmWithType("确认提现", message,  ResourceUtil.getString(2131034240), ResourceUtil.getString(2131034241),new WithdrawConfirmCallback(this,object),true);


        }
    }
}
