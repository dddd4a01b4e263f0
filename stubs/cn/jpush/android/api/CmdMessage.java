// Stand-in for the JPush/JCore client SDK (cn.jpush.android, cn.jiguang), not served here: only the members this app calls; no push service runs.
package cn.jpush.android.api;

public class CmdMessage {
}
