/*
 * Runs wallet top-ups against the app's own backend. A payment Stripe cannot confirm leaves the
 * balance and the server's TopUps sheet untouched, and offers a retry that empties the amount. Two
 * listed numbers may pay less than the usual minimum. A success result handed straight to
 * MainView's payment callback posts the top-up, stores it locally and raises the shown balance.
 */
package com.dorbevio.mainscreen.fragment.walletscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorbevio.AppTest;
import com.dorbevio.R;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.start.Host;
import com.dorbevio.utilities.sinch.dbhelper.DBHelper;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.StripeIntentResult;
import com.stripe.android.model.parsers.PaymentIntentJsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.Map;

/**
 * Topping up the wallet: the wallet screen's amount, MainView's card popup (stripe-android's
 * CardInputWidget), the client secret from the payment backend stand-in, then Stripe's
 * confirmation, which cannot be paid here: there is no Stripe server.
 */
public class TopUpTest extends AppTest {

    /**
     * Runs before each test so every tapped and checked text is the English one.
     */
    @Before
    public void english() {
        language("en");
    }

    /** Types the amount into the wallet screen's field and goes on. */
    private static void amount(String amount) throws Exception {
        Host.type(amount);
        Host.tap("Continue");
        Host.settle(1);
    }

    /** From the horoscopes' balance to the wallet, then the amount. */
    private static void topUp(String balance, String amount) throws Exception {
        Host.tap(balance);
        Host.settle(1);
        amount(amount);
    }

    /**
     * Returns the last amount field in the visible-view list, so if several are visible the one
     * listed last wins; none at all fails the test.
     */
    private static EditText amountField() {
        List<View> views = Host.visibleViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).getId() == R.id.wallet_detail_add_money) {
                return (EditText) views.get(i);
            }
        }
        throw new AssertionError("No amount field");
    }

    /** Types a valid test card into the popup's card widget, field after field as it moves on. */
    private static void enterCard() throws Exception {
        // The first text is Stripe's standard test card number, then the expiry, then the CVC.
        for (String text : new String[]{"4242424242424242", "1230", "123"}) {
            Host.type(text);
            Host.settle(0.5);
        }
    }

    /**
     * The pay button's alpha follows the card state: the checks below expect 0.5 while the card is
     * incomplete and 1 once it is valid.
     */
    private static float payAlpha() {
        return Host.visibleViews().stream().filter(view -> view.getId() == R.id.topup_next).findFirst().get().getAlpha();
    }

    @Test
    public void aTopUpStaysUnpaidWithoutStripeAndOffersToTryAgain() throws Exception {
        ownBackend();
        start("357", "99000002");
        topUp("€0.00", "5");
        // 5 is under the €10 minimum, so the amount is refused with an error on the field.
        assertEquals("The minimum amount is €10", String.valueOf(amountField().getError()));
        amount("20");
        assertTrue(shows("€20.00"));
        assertEquals(0.5f, payAlpha(), 0);
        Host.tap("Pay");
        assertEquals("Enter valid card details", ShadowToast.getTextOfLatestToast());
        enterCard();
        assertEquals(1f, payAlpha(), 0);

        MainView main = (MainView) Host.current();
        Host.tap("Pay");
        await("Try again");
        assertTrue(shows("Top-up failed"));
        assertTrue(shows("The payment could not be completed. Please try again."));
        // The backend's client secret reached MainView before the payment failed, so the field,
        // read by reflection, holds a value in pi_..._secret_... form.
        assertTrue(ReflectionHelpers.<String>getField(main, "clientSecret").matches("pi_\\w+_secret_\\w+"));
        // An unconfirmed payment must post no TopUps row for the phone and leave the stored
        // balance at 0.
        assertTrue(serverSheet("TopUps").stream().noneMatch(row -> row.get("MobileNumber").equals("35799000002")));
        assertEquals(0f, preferences().getUserBalance(), 0);
        Host.tap("Try again");
        Host.settle(1);
        assertTrue(shows("My wallet"));
        assertEquals("", amountField().getText().toString());
    }

    @Test
    public void theTwoListedNumbersMayTopUpFromOneEuro() throws Exception {
        ownBackend();
        start("357", "55500001");
        // 0.5 is below even the €1 these numbers may pay, and the error still names the €10
        // minimum.
        topUp("€0.00", "0.5");
        assertEquals("The minimum amount is €10", String.valueOf(amountField().getError()));
        turnTheDevice();
        amount("1");
        assertTrue(shows("Amount to pay"));
        assertTrue(shows("€1.00"));
    }

    @Test
    public void aTopUpStripeReportsPaidIsPostedAndStored() throws Exception {
        ownBackend();
        start("357", "99000001");
        await("€5.27");
        topUp("€5.27", "20");
        enterCard();
        MainView main = (MainView) Host.current();
        Host.tap("Pay");
        // Stripe's servers cannot be reached here: the payment fails first.
        await("Try again");
        // Stripe's answer for a paid card, which only Stripe's servers give: made here, for the test.
        PaymentIntentResult paid = new PaymentIntentResult(new PaymentIntentJsonParser().parse(new JSONObject(
                "{\"id\": \"pi_TestPaid0001\", \"object\": \"payment_intent\", \"amount\": 2000, \"currency\": \"eur\","
                        + " \"status\": \"succeeded\", \"client_secret\": \"pi_TestPaid0001_secret_0001\", \"created\": 1735689600,"
                        + " \"livemode\": false, \"payment_method_types\": [\"card\"]}")), StripeIntentResult.Outcome.SUCCEEDED, null);
        // The app's PaymentResultCallback is built by reflection with the MainView as its outer
        // instance, then handed the made result, so the app's success path runs as if Stripe had
        // answered.
        @SuppressWarnings("unchecked")
        ApiResultCallback<PaymentIntentResult> callback = (ApiResultCallback<PaymentIntentResult>) ReflectionHelpers.callConstructor(
                Class.forName("com.dorbevio.mainscreen.view.MainView$PaymentResultCallback"), ClassParameter.from(MainView.class, main));
        callback.onSuccess(paid);
        Host.settle(2);
        assertTrue(shows("Top-up successful"));
        assertTrue(shows("Amount: €20.00"));
        // The stored balance 5.267 shows as €5.27; adding 20 gives 25.267, which is posted as is
        // and shown as €25.27.
        assertTrue(shows("New balance: €25.27"));
        assertTrue(shows("Reference: pi_TestPaid0001"));
        Map<String, String> posted = serverSheet("TopUps").stream().filter(row -> row.get("TopUpID").equals("pi_TestPaid0001")).findFirst().get();
        assertEquals("35799000001", posted.get("MobileNumber"));
        assertEquals("Paid", posted.get("TopUpType"));
        assertEquals("20", posted.get("TopUpAmount"));
        assertEquals("25.267", posted.get("BalanceAfterTopUp"));
        List<TopUpHistoryModel> stored = new DBHelper(main).getAllTopUpHistoryData();
        // The newest top-up is expected at the end of the stored list.
        assertEquals("pi_TestPaid0001", stored.get(stored.size() - 1).getId());
        assertEquals(20, stored.get(stored.size() - 1).getAmount(), 0);
        await("€25.27");
    }
}
