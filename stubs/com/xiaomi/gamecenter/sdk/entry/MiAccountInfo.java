/* Stand-in for the Xiaomi game-centre SDK (a sign-in service): the signed-in account, handed to the login listener. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
