/*
 * Stand-in for the spotlight tutorial library's configuration (not served): the heading and
 * sub-heading texts with their colours and sizes, and the mask colour.
 */
package com.wooplr.spotlight;

public class SpotlightConfig {
    int headingTvColor;
    float headingTvSize;
    String headingTvText;
    int subHeadingTvColor;
    float subHeadingTvSize;
    String subHeadingTvText;
    int maskColor;
    boolean dismissOnTouch;

    /**
     * This setter and the next six keep nothing, unlike the library's SpotlightConfig, which
     * stores each value for the view to use.
     */
    public void setIntroAnimationDuration(long duration) {
    }

    public void setRevealAnimationEnabled(boolean enabled) {
    }

    public void setPerformClick(boolean performClick) {
    }

    public void setFadingTextDuration(long duration) {
    }

    public void setLineAnimationDuration(long duration) {
    }

    public void setLineAndArcColor(int color) {
    }

    public void setDismissOnBackpress(boolean dismiss) {
    }

    public void setHeadingTvColor(int color) {
        headingTvColor = color;
    }

    public void setHeadingTvSize(int size) {
        headingTvSize = size;
    }

    public void setHeadingTvText(String text) {
        headingTvText = text;
    }

    public void setSubHeadingTvColor(int color) {
        subHeadingTvColor = color;
    }

    public void setSubHeadingTvSize(int size) {
        subHeadingTvSize = size;
    }

    public void setSubHeadingTvText(String text) {
        subHeadingTvText = text;
    }

    public void setMaskColor(int color) {
        maskColor = color;
    }

    public void setDismissOnTouch(boolean dismiss) {
        dismissOnTouch = dismiss;
    }
}
