/*
 * Stand-in for a channel's sign-in SDK (plugin type 1): a guest sign-in that needs no account.
 * It has no exit of its own, so the game shows its own exit dialog.
 */
package stubs;

import android.util.Log;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IUser;
import com.sollaza.sdk.UserExtraData;
import com.sollaza.sdk.utils.PassWordCreate;
import com.sollaza.sdk.verify.UToken;

public class UserStub implements IUser {

    private static final String TAG = "UserStub";

    private final String userId = "guest" + new PassWordCreate().createPassWord(8);

    @Override
    public void login() {
        Log.d(TAG, "login as " + userId);
        ASCSDK.getInstance().onLoginResult(4, new UToken(userId, new PassWordCreate().createPassWord(24)));
    }

    @Override
    public void logout() {
        Log.d(TAG, "logout " + userId);
        ASCSDK.getInstance().onLogout();
    }

    @Override
    public void showAccountCenter() {
        Log.d(TAG, "showAccountCenter of " + userId);
    }

    @Override
    public void exit() {
        Log.d(TAG, "exit");
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData dataType=" + data.getDataType() + " roleID=" + data.getRoleID()
                + " roleName=" + data.getRoleName() + " roleLevel=" + data.getRoleLevel()
                + " serverID=" + data.getServerID() + " serverName=" + data.getServerName()
                + " moneyNum=" + data.getMoneyNum() + " roleCreateTime=" + data.getRoleCreateTime()
                + " roleLevelUpTime=" + data.getRoleLevelUpTime());
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return methodName.equals("logout") || methodName.equals("showAccountCenter");
    }
}
