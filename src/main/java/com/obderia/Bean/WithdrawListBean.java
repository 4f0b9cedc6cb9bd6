/*
 * Holder of one entry's bk, image, tag, tip and two flags; bk starts at a fixed non-zero int.
 */
package com.obderia.Bean;

public class WithdrawListBean {
   public int bk = 2131427499;
   public int image = 0;
   public boolean midText = true;
   public String tag = "";
   public String tip = "";
   public boolean unit = false;
}
