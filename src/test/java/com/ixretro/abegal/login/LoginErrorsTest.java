/*
 * Drives the login screen with input it must reject: an unticked policy box, an empty phone, an
 * e-mail address without an at sign, and a wrong password. Each refusal's text is read through the
 * shared toast helper and compared with the app's string resources, or with the server's own text
 * for the password case. After each refusal the test checks that no screen was started and no user
 * was stored, so a rejected attempt leaves no login state behind.
 */
package com.ixretro.abegal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ixretro.abegal.login.databinding.ActivityLoginBinding;
import com.ixretro.abegal.login.ui.LoginActivity;
import com.ixretro.database.wrapper.ABUserWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen refuses what the code refuses, with its own messages, and logs nobody in. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest extends LoginScreens {

    private LoginActivity login;
    private ActivityLoginBinding b;

    @Before
    public void openLogin() {
        // Each test starts from a filled, policy-ticked form, so a test changes only the one field
        // it means to make wrong.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        b = login.binding;
        b.etLoginPhone.setText("5550104");
        b.etLoginCode.setText("abc123");
        b.cbLoginPolicy.setChecked(true);
    }

    @Test
    public void policyMustBeTicked() throws Exception {
        b.cbLoginPolicy.setChecked(false);
        b.btnLogin.performClick();
        assertEquals(login.getString(R.string.login_policy_unchecked), toast());
        assertNothingOpened();
    }

    @Test
    public void emptyPhoneAndMalformedEmailAreRefused() throws Exception {
        // The empty phone is refused first; the same test then switches to e-mail login and makes
        // that field wrong as well.
        b.etLoginPhone.setText("");
        b.btnLogin.performClick();
        assertEquals(login.getString(R.string.login_new_phone_not_null), toast());
        b.llChangeLoginType.performClick();
        b.etLoginEmail.setText("someone.example.com");
        // The e-mail address is checked when a code is asked for, and an address without an at
        // sign gets the verify-error message.
        b.btnLoginSendSmsCode.performClick();
        assertEquals(login.getString(R.string.login_email_verify_error), toast());
        assertNothingOpened();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // The account exists, but with a password other than the form's abc123, so the message
        // shown is the server's refusal passed through unchanged.
        server.addUser("+15550104", null, "right123");
        b.btnLogin.performClick();
        assertEquals("wrong account or password", toast());
        assertNothingOpened();
    }

    /**
     * pointAppAtServer cleared both the recorded intents and the database before the test, so any
     * intent or user found here came from the refused attempt.
     */
    private void assertNothingOpened() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ABUserWrapper.getInstance().obtainUserInfo());
    }
}
