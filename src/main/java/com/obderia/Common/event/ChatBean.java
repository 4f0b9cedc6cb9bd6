package com.obderia.Common.event;

/**
 * 聊天事件实体
 */
public class ChatBean {
}
