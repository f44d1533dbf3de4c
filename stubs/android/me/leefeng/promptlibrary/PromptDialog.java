// Stand-in for PromptDialog (me.leefeng.promptlibrary): the code only declares variables of this type and never uses one.
package me.leefeng.promptlibrary;

public class PromptDialog {
}
