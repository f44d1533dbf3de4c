// Stand-in for LitePal 3.x (org.litepal.crud): base of the models that LitePal stores.
package org.litepal.crud;

public class LitePalSupport {
    /** The row id once stored, 0 before; LitePal reads and sets it. Transient, so Gson leaves it out. */
    private transient long baseObjId;
}
