// Stand-in for umeng-asms (com.umeng.umzid): Umeng's common SDK refuses to start unless this class is present, and the served asms package loads native code that the JVM can't; no device id is offered.
package com.umeng.umzid;

public class ZIDManager {
}
