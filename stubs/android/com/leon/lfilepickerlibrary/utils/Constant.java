// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): the result extra that carries the chosen file paths.
package com.leon.lfilepickerlibrary.utils;

public final class Constant {
    public static final String RESULT_INFO = "paths";

    private Constant() {
    }
}
