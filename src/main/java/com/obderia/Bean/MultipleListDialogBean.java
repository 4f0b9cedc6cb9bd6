/*
 * Pairs a content string with a selected flag, both set through the only constructor.
 */
package com.obderia.Bean;

public class MultipleListDialogBean {
   public String content;
   public boolean isSelect;

   public MultipleListDialogBean(boolean isSelect, String content) {
      this.isSelect = false;
      this.isSelect = isSelect;
      this.content = content;
   }
}
