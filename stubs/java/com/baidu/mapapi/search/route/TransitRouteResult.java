package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu map SDK's TransitRouteResult (closed vendor SDK): never produced here. */
public class TransitRouteResult extends SearchResult {
}
