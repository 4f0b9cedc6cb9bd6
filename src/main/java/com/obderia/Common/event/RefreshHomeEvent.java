package com.obderia.Common.event;

public class RefreshHomeEvent {
}
