// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
