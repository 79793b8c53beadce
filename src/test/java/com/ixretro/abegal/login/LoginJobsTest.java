/*
 * Walks the account flows from the login screen through to the main screen against a ServerStub.
 * The flows covered are password login with a chosen country code, code login of a new e-mail
 * account followed by setting a password, a password reset, the policy and service texts, and
 * third-party sign-in with phone binding. Each flow moves from screen to screen with next(), which
 * waits for the intent the app starts and builds that activity from it. Verification codes are
 * read from the server's codes table with code(). The tests end by checking the stored state on
 * both server and phone, and that the main activity is the next one requested.
 */
package com.ixretro.abegal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ixretro.abegal.login.ui.LoginActivity;
import com.ixretro.abegal.login.ui.PassWordOrVerifiableCodeActivity;
import com.ixretro.abegal.login.ui.ResetPassWordActivity;
import com.ixretro.abegal.login.ui.SetPassWordActivity;
import com.ixretro.abegal.login.ui.TPBindingActivity;
import com.ixretro.abegal.login.ui.privacy_policy.PrivacyPolicyActivity;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account jobs, from the login screen on, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginScreens {

    @Test
    public void phoneWithCountryCodeAndPasswordLogsIn() throws Exception {
        // The server keeps the full number with its country code, so the login must join the
        // prefix chosen in the picker to the bare number typed below.
        server.addUser("+93700000001", null, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.tvLoginCountry.performClick();
        // the first country of the dialog's list
        View afghanistan = waitFor("the country list", () -> find(login.getSupportFragmentManager()
                .findFragmentByTag("agCountryAndCityDialog").getView(), "Afghanistan"));
        ((View) afghanistan.getParent()).performClick();
        assertEquals("AF +93", login.binding.tvLoginCountry.getText().toString());
        login.binding.etLoginPhone.setText("700000001");
        login.binding.etLoginCode.setText("abc123");
        login.binding.cbLoginPolicy.setChecked(true);
        login.binding.btnLogin.performClick();

        // waitFor returns the first non-null user, so this also waits out the login's network and
        // database work.
        ABUser user = waitFor("the stored user", () -> ABUserWrapper.getInstance().obtainUserInfo());
        assertEquals("+93700000001", user.getMobile());
        // The token kept for web calls must equal the one stored in the token table.
        assertEquals(ABTokenWrapper.getInstance().getWebABToken(), ABTokenWrapper.getInstance().findToken().getAuthToken());
        // The remembered phone is saved as country label and number joined by a comma: AF +93 and
        // 700000001 give AF +93,700000001.
        assertEquals("AF +93,700000001", SPUtils.getInstance("APPCONFIGURE").getString("LOGIN_PHONE"));
        assertMainOpens();
    }

    @Test
    public void newEmailAccountLogsInWithCodeAndSetsAPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.llChangeLoginType.performClick();
        login.binding.etLoginEmail.setText("new@example.com");
        login.binding.cbLoginPolicy.setChecked(true);
        login.binding.btnLoginSendSmsCode.performClick();

        PassWordOrVerifiableCodeActivity codeScreen = next(PassWordOrVerifiableCodeActivity.class);
        codeScreen.binding.abVerifyEditText.setText(code("new@example.com"));
        SetPassWordActivity setPassword = next(SetPassWordActivity.class);
        // Right after code login the stored user's passwd flag reads 0; the test later waits for
        // it to become 1 once the password is set.
        assertEquals("0", ABUserWrapper.getInstance().obtainUserInfo().getPasswd());
        setPassword.binding.etSetLoginPasswd.setText("abc123");
        setPassword.binding.btnLogin.performClick();

        waitFor("the password is set", () -> "1".equals(ABUserWrapper.getInstance().obtainUserInfo().getPasswd()));
        // The server keeps the raw password in its _password field, so the typed value can be
        // compared directly.
        assertEquals("abc123", server.find("users", "email", "new@example.com").get("_password").getAsString());
        assertMainOpens();
    }

    @Test
    public void forgottenPasswordIsResetWithACode() throws Exception {
        // The server's own user object is kept, and the final check reads the password the reset
        // wrote into it.
        JsonObject user = server.addUser("+15550102", null, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etLoginPhone.setText("5550102");
        login.binding.tvLoginDescript.performClick();

        ResetPassWordActivity reset = next(ResetPassWordActivity.class);
        // The reset screen is prefilled with the number typed on the login screen.
        assertEquals("5550102", reset.binding.etLoginAccount.getText().toString());
        reset.binding.btnLogin.performClick();
        PassWordOrVerifiableCodeActivity codeScreen = next(PassWordOrVerifiableCodeActivity.class);
        // The code is looked up under +15550102, the typed 5550102 with a +1 prefix, which is the
        // account the reset asked a code for.
        codeScreen.binding.abVerifyEditText.setText(code("+15550102"));
        SetPassWordActivity setPassword = next(SetPassWordActivity.class);
        setPassword.binding.etSetLoginPasswd.setText("new456");
        setPassword.binding.btnLogin.performClick();

        // The code, reset and set-password screens must all finish once the new password is
        // accepted.
        waitFor("the screens close", () -> setPassword.isFinishing() && codeScreen.isFinishing() && reset.isFinishing());
        assertEquals("new456", user.get("_password").getAsString());
    }

    @Test
    public void privacyPolicyAndServicePageShow() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.ivService.performClick();
        // The service text opens on the icon tap, and a tap on the shadow view closes it again.
        assertEquals(View.VISIBLE, login.binding.tvServiceContent.getVisibility());
        login.binding.tvShadow.performClick();
        assertEquals(View.GONE, login.binding.tvServiceContent.getVisibility());

        login.binding.tvLoginPolicy.performClick();
        PrivacyPolicyActivity policy = next(PrivacyPolicyActivity.class);
        // find searches the policy window's view tree for the exact policy text; isShown also
        // requires every ancestor to be visible.
        assertTrue(find(policy.getWindow().getDecorView(), policy.getString(R.string.login_privacy_policy_content)).isShown());
    }

    @Test
    public void twitterSignInOfANewAccountBindsAPhoneThenOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.cbLoginPolicy.setChecked(true);
        login.binding.ivLoginWechat.performClick();
        // WeChat sign-in is expected to fail with a message here, while the Twitter sign-in below
        // goes on.
        assertEquals(login.getString(R.string.login_third_failed), toast());

        // a new account of the Twitter user: no phone or e-mail yet
        login.binding.ivLoginTwitter.performClick();
        // A Twitter account with no phone or e-mail is sent to the binding screen instead of the
        // main screen.
        TPBindingActivity binding = next(TPBindingActivity.class);
        // The server user is found from the web token the sign-in just stored, so the later checks
        // read the server's live record.
        JsonObject user = server.userByToken(ABTokenWrapper.getInstance().getWebABToken());
        binding.binding.etLoginAccount.setText("5550103");
        binding.binding.btnLogin.performClick();
        PassWordOrVerifiableCodeActivity codeScreen = next(PassWordOrVerifiableCodeActivity.class);
        codeScreen.binding.abVerifyEditText.setText(code("+15550103"));
        SetPassWordActivity setPassword = next(SetPassWordActivity.class);
        // Binding writes the phone with its +1 prefix both on the server and into the local user
        // before the password step.
        assertEquals("+15550103", user.get("mobile").getAsString());
        assertEquals("+15550103", ABUserWrapper.getInstance().obtainUserInfo().getMobile());
        setPassword.binding.etSetLoginPasswd.setText("abc123");
        setPassword.binding.btnLogin.performClick();
        assertMainOpens();

        // the same Twitter user again: its account has a phone now
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.binding.cbLoginPolicy.setChecked(true);
        again.binding.ivLoginTwitter.performClick();
        assertMainOpens();
        // assertSame proves the second sign-in resolved to the very same server account object,
        // not a new account.
        assertSame(user, server.userByToken(ABTokenWrapper.getInstance().getWebABToken()));
    }

    /**
     * Only the class name of the next started intent is read; the main activity itself is not
     * built.
     */
    private static void assertMainOpens() throws Exception {
        assertEquals("com.ixretro.abegal.main.ui.MainActivity", nextScreen());
    }
}
