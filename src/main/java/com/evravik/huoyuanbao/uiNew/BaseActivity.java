package com.evravik.huoyuanbao.uiNew;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the content view from intiLayout() in onCreate; the subclass binds its views after
 * super.onCreate, so BindComponentEvent() and initData() run from onPostCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected abstract int intiLayout();

    protected abstract void initData();

    protected abstract void BindComponentEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(intiLayout());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        BindComponentEvent();
        initData();
    }

    /** Colours the status bar, e.g. "#1045B5". */
    protected void setTranslucentStatus(String color) {
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    /** Dark status bar icons when dark is true, light ones otherwise. */
    protected void changStatusIconCollor(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
