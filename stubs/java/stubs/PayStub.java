/*
 * Stand-in for a billing service (plugin type 2): every purchase answers unpaid (code 11) unless a
 * test's own call has set it paid (code 10).
 */
package stubs;

import android.util.Log;

import com.sollaza.sdk.ASCOrder;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IPay;
import com.sollaza.sdk.PayParams;

public class PayStub implements IPay {

    private static boolean paid = false;

    /**
     * For tests only.
     */
    public static void setPaid(boolean paid) {
        PayStub.paid = paid;
    }

    @Override
    public void pay(PayParams data) {
        Log.d("PayStub", "pay productId=" + data.getProductId() + " productName=" + data.getProductName()
                + " price=" + data.getPrice() + (paid ? ": paid" : ": unpaid"));
        ASCSDK.getInstance().onSinglePayResult(paid ? 10 : 11, new ASCOrder(data.getProductId()));
    }
}
