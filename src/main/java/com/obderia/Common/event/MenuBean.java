package com.obderia.Common.event;

/**
 * 菜单bean
 */
public class MenuBean extends NewOrderEvent {
}
