package com.tornetec.android;

import com.tornetec.android.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountTest extends AppTest {

    @Test
    public void passwordLoginKeepsTheUser() {
        MainActivity main = signIn();
        assertEquals("登录成功", toast());
        assertEquals("13800000001", user().getPhone());
    }
}
