package com.evravik.huoyuanbao.uiNew;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evravik.huoyuanbao.R;
import com.evravik.huoyuanbao.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest extends ServerTest {

    @Test
    public void startsWithItsTitle() {
        BankCardActivity activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        assertEquals("我的银行卡", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
