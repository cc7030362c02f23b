/*
 * Checks the billing record page for two users. One has a purchase: the page lists it, and its
 * menu opens the refund form. The other has none and sees the empty message. billingRecord signs
 * in, opens and leaves the page the sign-in goes on to, then opens the record page from the main
 * screen.
 */
package net.playmods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import java.util.List;

import app.pay.fragment.BillingRecordFragment;
import app.pay.fragment.RefundFragment;

/**
 * The billing record page of a signed-in user, and its menu to the refund form.
 */
public class BillingRecordTest extends ServerTest {

    private FragmentContainerActivity billingRecord(String email, String password) {
        FragmentContainerActivity main = SharedPartsTest.signIn(this, email, password);
        // The sign-in from the Collections row goes on to Collections.
        next(main, FragmentContainerActivity.class);
        // The record page is started from the main screen and read back as that screen's next
        // started activity.
        BillingRecordFragment.openBillingRecord(main);
        return next(main, FragmentContainerActivity.class);
    }

    @Test
    public void purchasesShowAndTheMenuOpensTheRefundForm() {
        FragmentContainerActivity page = billingRecord("alice@example.com", "secret1");
        await(() -> texts(page.getWindow().getDecorView()).containsAll(List.of("Billing record", "3 months", "7.99")));
        // The menu item is clicked through the shadow, without the menu ever being shown.
        shadowOf(page).clickMenuItem(R.id.menu_refund);
        FragmentContainerActivity refund = next(page, FragmentContainerActivity.class);
        assertTrue(refund.getFragment() instanceof RefundFragment);
        assertTrue(texts(refund.getWindow().getDecorView()).contains("Refund"));
    }

    @Test
    public void aUserWhoBoughtNothingSeesTheEmptyMessage() {
        FragmentContainerActivity page = billingRecord("bob@example.com", "secret2");
        await(() -> texts(page.getWindow().getDecorView()).contains("No purchases yet"));
    }
}
