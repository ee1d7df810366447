// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that hands a custom popup on. The
// stand-in's popups show at once and are not dragged, so the animation and drag options have
// nothing to change.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static int getAnimationDuration() {
        return 300;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder animationDuration(int duration) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
