/*
 * Wraps a MessageListItemBean and a MessageViewBean, which both start null, with an isExpand flag
 * that starts false.
 */
package com.obderia.Bean;

import com.business.model.bean.MessageListItemBean;
import com.business.model.bean.MessageViewBean;

public class XBMessageListItemBean {
   public boolean isExpand = false;
   public MessageListItemBean messageListItemBean;
   public MessageViewBean messageViewBean;
}
