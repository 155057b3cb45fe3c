/*
 * Checks which first screen launch lands on: the login form, with its phone field, code button and
 * login button, when no login is saved, and the home page when ShareUtil holds one.
 */
package com.telvinix.warmtimedido;

import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvinix.warmtimedido.fragment.home.homepage.HomePageFragment;
import com.telvinix.warmtimedido.fragment.home.login.LoginFragment;
import com.telvinix.warmtimedido.utils.ShareUtil;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void withoutSavedLoginTheLoginScreenShows() {
        launch();
        assertTrue(top() instanceof LoginFragment);
        assertTrue(view(R.id.et_phone_number) instanceof EditText);
        assertTrue(view(R.id.btn_get_check_code) instanceof TextView);
        assertTrue(view(R.id.btn_login) instanceof Button);
    }

    @Test
    public void withSavedLoginTheHomePageShows() {
        // The flag is stored before launch, because the container reads it while it starts and
        // chooses its first fragment from it.
        ShareUtil.getInstance().setIsLogin(1);
        launch();
        assertTrue(top() instanceof HomePageFragment);
    }
}
