// Stand-in for the store's billing service: every purchase is answered unpaid unless a test says otherwise.
package billing;

import android.util.Log;

public final class BillingService {
    private static boolean answerPaid;

    // For tests only: the answer the store gives from now on.
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static boolean purchase(String productId) {
        Log.i("BillingService", "purchase " + productId + (answerPaid ? ": paid" : ": unpaid"));
        return answerPaid;
    }
}
