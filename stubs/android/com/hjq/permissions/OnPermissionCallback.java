// Stand-in for XXPermissions (com.hjq.permissions): answers a permission request with what was granted and what was denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: some of them may no longer be asked for (the user chose not to be asked again). */
    void onDenied(List<String> permissions, boolean never);
}
