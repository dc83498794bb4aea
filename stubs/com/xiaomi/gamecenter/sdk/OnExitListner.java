/* Stand-in for the Xiaomi game-centre SDK (a sign-in service): the exit dialog's listener. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
