/*
 * Checks the Aes helper on a sample request body. Encrypting must change the text and decrypting
 * must restore it exactly. Input that is not its ciphertext, malformed or not, must decrypt to
 * null instead of throwing.
 */
package com.telvinix.warmtimedido.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Under a plain Application, none of the app's own startup code runs for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesTest {

    @Test
    public void requestBodyRoundTripsAndForeignBodyDecryptsToNull() throws Exception {
        String json = "{\"userMobilePhone\":\"13800000000\",\"userNickName\":\"舞者\"}";
        String body = Aes.getInstance().encrypt(json);
        assertNotEquals(json, body);
        assertEquals(json, Aes.getInstance().decrypt(body));
        assertNull(Aes.getInstance().decrypt("not base64 of the key"));
        assertNull(Aes.getInstance().decrypt(net.iharder.Base64.encodeBytes(new byte[16])));
    }
}
