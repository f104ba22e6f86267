/*
 * Stand-in for the spotlight tutorial library's listener: told when the user clicks a spotlight.
 */
package com.wooplr.spotlight.utils;

public interface SpotlightListener {
    void onUserClicked(String usageId);
}
