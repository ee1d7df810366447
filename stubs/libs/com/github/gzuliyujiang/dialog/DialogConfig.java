// Stand-in for AndroidPicker's Common module (com.github.gzuliyujiang.dialog.DialogConfig): the
// process-wide dialog style number. The stand-in's ModalDialog has one look, whatever the style.
package com.github.gzuliyujiang.dialog;

public class DialogConfig {
    private static int dialogStyle;

    public static int getDialogStyle() {
        return dialogStyle;
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }
}
