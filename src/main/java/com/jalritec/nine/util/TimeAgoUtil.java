package com.jalritec.nine.util;

/**
 * The name the friend and chat lists call for "how long ago": GetTimeAgo.getTimeAgo(long).
 */
public class TimeAgoUtil extends GetTimeAgo {
}
