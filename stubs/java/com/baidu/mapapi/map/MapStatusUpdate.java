package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapStatusUpdate (closed vendor SDK): the status to move to. */
public class MapStatusUpdate {
}
