// Stand-in for JPush (cn.jpush.android.api): a received notification, passed along by the app without reading it.
package cn.jpush.android.api;

public class NotificationMessage {
}
