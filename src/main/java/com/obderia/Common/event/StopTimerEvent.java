package com.obderia.Common.event;

public class StopTimerEvent {
}
