/*
 * Subclasses StopTimerEvent without adding any fields or behaviour.
 */
package com.obderia.Common.event;

public class NoticeBean extends StopTimerEvent {
}
