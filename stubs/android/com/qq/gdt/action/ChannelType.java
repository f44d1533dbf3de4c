// Stand-in for Tencent GDT ads (com.qq.gdt.action): the app's distribution channel.
package com.qq.gdt.action;

public enum ChannelType { CHANNEL_TENCENT }
