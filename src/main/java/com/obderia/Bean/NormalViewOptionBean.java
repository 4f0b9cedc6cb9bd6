/*
 * Bundles display options for one view item: text sizes, colours, icons, layout, divider,
 * visibility, input limits and a validation rule. Int fields not given a value stay 0, while
 * inputType and intputLenght start at -1. The constructor sets validationType to RuleType.None, so
 * a new instance never holds a null rule.
 */
package com.obderia.Bean;

import com.obderia.Model.validation.RuleType;

public class NormalViewOptionBean {
   public int contentEtTextSize;
   public int contentTvTextSize;
   public int customViewLayout;
   public int describeTextSize;
   public int divHeight;
   public int itemBg;
   public int leftIco;
   public int rightIco;
   public String divColor = "";
   public String hint = "";
   public String describeText = "";
   public String describeColor = "";
   public String contentTvText = "";
   public String contentTvTextColor = "";
   public String contentEtText = "";
   public String contentEtTextColor = "";
   public boolean itemIsVisable = true;
   public int inputType = -1;
   public int intputLenght = -1;
   public RuleType validationType;

   public NormalViewOptionBean() {
      this.validationType = RuleType.None;
   }
}
