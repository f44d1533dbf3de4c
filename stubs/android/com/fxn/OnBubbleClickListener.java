// Stand-in for BubbleTabBar (com.fxn): told the id of the tab that was tapped.
package com.fxn;

public interface OnBubbleClickListener {
    void onBubbleClick(int id);
}
