/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout, which no registry here serves: only the
 * member this app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
